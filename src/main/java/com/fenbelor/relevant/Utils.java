/*
 * Turns names into weighted token sequences and advances the edit-distance row that the search
 * carries down the tree. str2seq splits and lowercases, originalStrWithWeight weights each token,
 * and updateEditDistanceWeight appends node tokens to an EDState row one at a time.
 */
package com.fenbelor.relevant;

import java.util.ArrayList;
import java.util.List;

class Utils {
    // 将一个字符串按传统的分词方式分割成单词（结果转为小写）
    // 1.小写字母和大写字母，按从小写字母到大写字母切分
    // 2.首字母大写，按大写字母切分
    // 3.大写字母和小写字母，按从大写字母到小写字母切分
    // 4.按数字与非数字切分
    // 5.按字母、数字、其他分类切分
    protected static String[] str2seq(String str) {
        if (str.isEmpty()) return new String[0];
        // Example: "XMLFile2.txt" gives xml, file, 2, ., txt; an empty string gives no tokens.
        List<String> seq = new ArrayList<>();
        int begin_index = 0;
        Str2SeqState oldState = Str2SeqState.OTHER;
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);

            if (ch >= 'a' && ch <= 'z') { // 小写英文字母
                // After a run of capitals the last capital starts the next word, so in "XMLFile"
                // the cut falls before F.
                if (i > 0 && oldState == Str2SeqState.MULTI_UPPER_CASE_LETTER) {
                    seq.add(str.substring(begin_index, i - 1));
                    begin_index = i - 1;
                } else if (i > 0 && oldState != Str2SeqState.LOWER_CASE_LETTER && oldState != Str2SeqState.ONE_UPPER_CASE_LETTER) {
                    seq.add(str.substring(begin_index, i));
                    begin_index = i;
                }
                oldState = Str2SeqState.LOWER_CASE_LETTER;
            } else if (ch >= 'A' && ch <= 'Z') { // 大写英文字母
                if (i > 0 && oldState != Str2SeqState.ONE_UPPER_CASE_LETTER && oldState != Str2SeqState.MULTI_UPPER_CASE_LETTER) {
                    seq.add(str.substring(begin_index, i));
                    begin_index = i;
                }
                // && binds tighter than ||, so this reads (i > 0 and previous was one capital) or
                // previous was already a capital run.
                if (i > 0 && oldState == Str2SeqState.ONE_UPPER_CASE_LETTER || oldState == Str2SeqState.MULTI_UPPER_CASE_LETTER) {
                    oldState = Str2SeqState.MULTI_UPPER_CASE_LETTER;
                } else {
                    oldState = Str2SeqState.ONE_UPPER_CASE_LETTER;
                }
            } else if (ch >= '0' && ch <= '9') { // 数字
                if (i > 0 && oldState != Str2SeqState.DIGIT) {
                    seq.add(str.substring(begin_index, i));
                    begin_index = i;
                }
                oldState = Str2SeqState.DIGIT;
            } else { // 其他（非英文字母、非数字）
                // Every other character ends the current token and stands as a token alone, so
                // ".." yields two "." tokens.
                if (i > 0) {
                    seq.add(str.substring(begin_index, i));
                    begin_index = i;
                }
                oldState = Str2SeqState.OTHER;
            }
        }
        seq.add(str.substring(begin_index));
        return seq.stream().map(String::toLowerCase).toArray(String[]::new);
    }

    // 构造一个原始字符串（原字符串为模式串时，构造时会添加一个长度为0的首字符；原字符串为内容串时，构造时不添加）
    protected static StrWithWeight[] originalStrWithWeight(String[] seq, boolean isOriginalPattern) {
        // Pattern arrays are one slot longer than the token list, with token i stored at index i +
        // 1.
        StrWithWeight[] strWithWeights = new StrWithWeight[seq.length + (isOriginalPattern ? 1 : 0)];
        if (isOriginalPattern) {
            strWithWeights[0] = new StrWithWeight("", 0.0D);
        }
        for (int i = 0; i < seq.length; i++) {
            strWithWeights[i + (isOriginalPattern ? 1 : 0)] = new StrWithWeight(seq[i], WeightUtils.str2Weight(seq[i]));
        }
        return strWithWeights;
    }

    // 深拷贝一个StrWithWeight数组
    protected static StrWithWeight[] deepCopyStrWithWeightArray(StrWithWeight[] src) {
        StrWithWeight[] dst = new StrWithWeight[src.length];
        for (int i = 0; i < src.length; i++) {
            dst[i] = src[i].deepCopy();
        }
        return dst;
    }

    // 计算编辑距离，更新编辑距离计算的矩阵，只保留最新的一行
    protected static void updateEditDistanceWeight(EDState result, StrWithWeight[] origin, StrWithWeight[] delta) {
        // Each token of delta turns the row into the next table row in place: cell j is the
        // cheapest cost of aligning the path tokens so far with query tokens 0..j.
        // lastOriginWeight carries the previous row's value at j - 1, the diagonal, because that
        // cell is overwritten before column j is computed.
        assert origin.length > 0;
        for (StrWithWeight strWithWeight : delta) {
            double lastOriginWeight = result.getWeight(0);
            // Cell 0 matches against the empty query prefix only, so it grows by the token's
            // weight.
            result.update(0, lastOriginWeight + strWithWeight.getWeight());
            for (int j = 1; j < origin.length; j++) {
                double currentOriginWeight = result.getWeight(j);
                // Equal tokens take the diagonal value unchanged, at no cost.
                if (strWithWeight.str.equals(origin[j].str)) {
                    result.update(j, lastOriginWeight);
                } else {
                    double insertWeight = currentOriginWeight + strWithWeight.getWeight();
                    double deleteWeight = result.getWeight(j - 1) + origin[j].getWeight();
                    // Replacement costs less than a delete plus an insert: two weight-1 tokens
                    // cost 1 + 1 - 0.5 = 1.5 instead of 2.
                    double replaceWeight = lastOriginWeight + WeightUtils.addWeight(strWithWeight.getWeight(), origin[j].getWeight());
                    result.update(j, Math.min(Math.min(insertWeight, deleteWeight), replaceWeight));
                }
                lastOriginWeight = currentOriginWeight;
            }
        }
    }

    protected static String strWithWeightArray2String(StrWithWeight[] strWithWeights) {
        StringBuilder sb = new StringBuilder();
        for (StrWithWeight strWithWeight : strWithWeights) {
            sb.append(strWithWeight.toString());
            sb.append(", ");
        }
        return sb.toString();
    }
}
