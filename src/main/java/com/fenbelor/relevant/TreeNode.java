/*
 * Common node data for the path tree: the name is tokenized and weighted once at construction into
 * seq, which the search feeds into the edit-distance row. Directories get an empty path; only
 * files keep the one they were added with.
 */
package com.fenbelor.relevant;

public abstract class TreeNode {
    protected final String path;
    protected final String name;
    protected final StrWithWeight[] seq;
    protected final boolean isFile;
    protected final TreeNode parent;

    protected TreeNode(String name, boolean isFile, TreeNode parent) {
        this("", name, isFile, parent);
    }

    protected TreeNode(String path, String name, boolean isFile, TreeNode parent) {
        this.path = path;
        this.name = name;
        this.seq = Utils.originalStrWithWeight(Utils.str2seq(name), false);
        this.isFile = isFile;
        this.parent = parent;
    }

    public String getPath() {
        return this.path;
    }
}
