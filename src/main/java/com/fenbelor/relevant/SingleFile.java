/*
 * A file leaf that keeps the path it was added with; toString instead joins node names from the
 * root down, so "C:/dir/a.txt" prints as "/C:/dir/a.txt".
 */
package com.fenbelor.relevant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SingleFile extends TreeNode {
    protected SingleFile(String path, String name, TreeNode parent) {
        super(path, name, true, parent);
    }

    @Override
    public String toString() {
        List<TreeNode> path = new ArrayList<>();
        TreeNode current = this;
        while (current != null) {
            path.add(current);
            current = current.parent;
        }
        Collections.reverse(path);
        StringBuilder sb = new StringBuilder();
        for (TreeNode node : path) {
            sb.append(node.name);
        }
        return sb.toString();
    }
}
