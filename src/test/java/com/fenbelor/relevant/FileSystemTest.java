/*
 * Exercises FileSystem end to end: each test builds a fresh five-file tree with sample(), queries
 * it with findMinN, and uses the paths and distances helpers to turn each FileScore list into
 * comparable lists. The tests cover adding and removing single files, the order and size of ranked
 * results, and whether small and large result counts agree. They also check the two-space indented
 * tree printout and the text that Main.main prints, captured by redirecting System.out.
 */
package com.fenbelor.relevant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class FileSystemTest {
    private static final String[] PATHS = {
            "/a.txt", "/dir1/b.txt", "/dir1/subdir2/c.txt", "/dir1/subdir2/d.txt", "/dir1/subdir2/e.txt"
    };

    private static FileSystem sample() {
        FileSystem fs = new FileSystem();
        for (String path : PATHS) {
            fs.addSingleFile(path);
        }
        return fs;
    }

    private static List<String> paths(List<FileScore> scores) {
        return scores.stream().map(s -> s.getFile().getPath()).collect(Collectors.toList());
    }

    private static List<Double> distances(List<FileScore> scores) {
        return scores.stream().map(FileScore::getDistance).collect(Collectors.toList());
    }

    @Test
    void mainPrintsBothTreesAndResults() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // The autoflushing PrintStream writes straight into the buffer, and the finally block puts
        // back the real stream even if main throws.
        System.setOut(new PrintStream(buffer, true));
        try {
            Main.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String text = buffer.toString();
        assertTrue(text.contains("    subdir2/\n"), text);
        assertTrue(text.contains("  C:/\n    dir/\n"), text);
        assertTrue(text.contains("[(/dir1/b.txt 4.82), "), text);
        assertTrue(text.contains("[(/C:/dir/dir1/subdir2/e.txt 1.00), "), text);
        // Splitting on lines of dashes must give three blocks, and in the second and third blocks
        // the text before a line of asterisks has four lines.
        String[] lists = text.split("\n-+\n");
        assertEquals(3, lists.length);
        assertEquals(4, lists[1].split("\n\\*+\n")[0].split("\n").length);
        assertEquals(4, lists[2].split("\n\\*+\n")[0].split("\n").length);
    }

    @Test
    void addSingleFile() {
        FileSystem fs = sample();
        assertTrue(fs.addSingleFile("/new/dir/f.txt"));
        assertEquals("/new/dir/f.txt", paths(fs.findMinN("/new/dir/f.txt", 1)).get(0));
        assertFalse(fs.addSingleFile("/new/dir/f.txt"));
        // The duplicate was not added, so the tree holds six files, and asking for ten returns all
        // six rather than ten.
        assertEquals(6, fs.findMinN("/x", 10).size());
    }

    @Test
    void delSingleFile() {
        FileSystem fs = sample();
        assertTrue(fs.delSingleFile("/dir1/subdir2/d.txt"));
        assertFalse(paths(fs.findMinN("/dir1/subdir2/d.txt", 10)).contains("/dir1/subdir2/d.txt"));
        assertFalse(fs.delSingleFile("/dir1/subdir2/d.txt"));
        assertFalse(fs.delSingleFile("/missing/a.txt"));
    }

    @Test
    void findMinN() {
        FileSystem fs = sample();
        List<Double> all = distances(fs.findMinN("/subdir1/d.txt", 10));
        assertEquals(PATHS.length, all.size());
        // The list must already be in ascending distance order, and n of zero must give an empty
        // list.
        assertEquals(all.stream().sorted().collect(Collectors.toList()), all);
        assertTrue(fs.findMinN("/subdir1/d.txt", 0).isEmpty());
    }

    @Test
    void pruningKeepsTheAnswer() {
        FileSystem fs = sample();
        fs.addSingleFile("/dir1/other/deep/getHTTPResponse2x.java");
        fs.addSingleFile("/src/subdir1/d.txt");
        for (String query : new String[]{"/subdir1/d.txt", "/dir1/b.txt", "HTTPResponse.java"}) {
            List<Double> all = distances(fs.findMinN(query, 100));
            // For every k, the k best distances must equal the first k of the 100-best list, so
            // asking for fewer results never changes which results come first.
            for (int k = 1; k <= all.size(); k++) {
                assertEquals(all.subList(0, k), distances(fs.findMinN(query, k)), query + " " + k);
            }
        }
    }

    @Test
    void toStringIndentsTwoSpacesALevel() {
        FileSystem fs = new FileSystem();
        fs.addSingleFile("/a/b/c.txt");
        assertEquals("/\n  a/\n    b/\n      c.txt\n", fs.toString());
    }
}
