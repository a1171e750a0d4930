/*
 * Weights a token by the square root of its length and prices a replacement below a separate
 * deletion plus insertion.
 */
package com.fenbelor.relevant;

class WeightUtils {

    // 计算一个字符串的权重
    protected static double str2Weight(String str) {
        return Math.sqrt(str.length());
    }

    // 计算替换一个单词的权重 insert与delete共同作用时的权重和
    protected static double addWeight(double insWeight, double delWeight) {
        return insWeight + delWeight - Math.min(insWeight, delWeight) / 2.0D;
    }
}
