/*
 * Demonstrates the file system on two small trees, one with slash-rooted paths and one with
 * drive-letter paths: each test builds the tree, prints its indented layout, then prints the four
 * nearest files to a query, first as scores and then as stored paths.
 */
package com.fenbelor.relevant;

import java.util.List;

public class Main {
    public static void main(String[] args) {
        System.out.println("******************************************************************************************************");

        testLinux();

        System.out.println("******************************************************************************************************");

        testWindows();

        System.out.println("******************************************************************************************************");
    }

    private static void testLinux() {
        FileSystem fs = new FileSystem();
        fs.addSingleFile("/a.txt");
        fs.addSingleFile("/dir1/b.txt");
        fs.addSingleFile("/dir1/subdir2/c.txt");
        fs.addSingleFile("/dir1/subdir2/d.txt");
        fs.addSingleFile("/dir1/subdir2/e.txt");
        System.out.println(fs);

        // Five files and n = 4, so the four nearest are returned for a query path that no stored
        // file matches exactly.
        List<FileScore> minN = fs.findMinN("/subdir1/d.txt", 4);
        System.out.println(minN);

        System.out.println("-------------------------------------------------");

        for (FileScore fileScore : minN) {
            System.out.println(fileScore.file.getPath());
        }
    }

    private static void testWindows() {
        FileSystem fs = new FileSystem();
        fs.addSingleFile("C:/dir/a.txt");
        fs.addSingleFile("C:/dir/dir1/b.txt");
        fs.addSingleFile("C:/dir/dir1/subdir2/c.txt");
        fs.addSingleFile("C:/dir/dir1/subdir2/d.txt");
        fs.addSingleFile("C:/dir/dir1/subdir2/e.txt");
        System.out.println(fs);

        // The query equals a stored path, yet the root name "/" adds one extra token to every path
        // row, so its distance stays above zero.
        List<FileScore> minN = fs.findMinN("C:/dir/dir1/subdir2/e.txt", 4);
        System.out.println(minN);

        System.out.println("-------------------------------------------------");

        for (FileScore fileScore : minN) {
            System.out.println(fileScore.file.getPath());
        }
    }
}
