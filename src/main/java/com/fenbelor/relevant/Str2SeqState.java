package com.fenbelor.relevant;

/**
 * Tokenizer states for str2seq; OTHER is also the state before the first character.
 */
public enum Str2SeqState {
    LOWER_CASE_LETTER, // 小写英文字母
    ONE_UPPER_CASE_LETTER, // 单个大写英文字母
    MULTI_UPPER_CASE_LETTER, // 多个大写英文字母
    DIGIT, // 数字
    OTHER // 其他(非英文字母)
}
