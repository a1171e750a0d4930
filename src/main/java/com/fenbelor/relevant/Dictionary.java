/*
 * A directory node whose children are kept in a map keyed by name, with directory keys ending in a
 * slash.
 */
package com.fenbelor.relevant;

import java.util.HashMap;
import java.util.Map;

public class Dictionary extends TreeNode {
    protected Map<String, TreeNode> subNode;

    protected Dictionary(String name, TreeNode parent) {
        super(name, false, parent);
        this.subNode = new HashMap<>();
    }
}
