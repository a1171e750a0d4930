/*
 * Checks how Utils.str2seq splits strings into tokens, the first row of an EDState built from a
 * tokenized path, and WeightUtils.addWeight.
 */
package com.fenbelor.relevant;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class UtilsTest {
    @Test
    void str2seqSplitsWords() {
        assertArrayEquals(new String[]{"get", "http", "response", "2", "x"}, Utils.str2seq("getHTTPResponse2x"));
        assertArrayEquals(new String[]{"a", ".", "txt"}, Utils.str2seq("a.txt"));
        assertArrayEquals(new String[]{"/", "/"}, Utils.str2seq("//"));
        assertArrayEquals(new String[0], Utils.str2seq(""));
    }

    @Test
    void firstRowIsPrefixSums() {
        EDState state = new EDState(Utils.originalStrWithWeight(Utils.str2seq("/a.txt"), true));
        // The tokens /, a, . and txt add 1, 1, 1 and sqrt(3) in turn, so each entry is the running
        // sum and the minimum is the leading 0.
        double[] expected = {0, 1, 2, 3, 3 + Math.sqrt(3)};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], state.getWeight(i), 1e-9);
        }
        assertEquals(0, state.getMin(), 1e-9);
    }

    @Test
    void replaceCostsLessThanDeleteAndInsert() {
        // Combining 2 and 1 gives 2.5, which is below their plain sum of 3.
        assertEquals(2.5, WeightUtils.addWeight(2, 1), 1e-9);
    }
}
