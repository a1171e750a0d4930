/*
 * Stores file paths as a tree of directory and file nodes under a root named "/", and finds the
 * files whose paths are nearest a query by weighted token edit distance. Each node's row is copied
 * from its parent and extended with the node's name tokens, so a file's last cell compares the
 * whole query with its whole path. Directories are explored best-first and a max-heap of the best
 * n files supplies a pruning limit.
 */
package com.fenbelor.relevant;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class FileSystem {
    protected Dictionary root;

    public FileSystem() {
        this.root = new Dictionary("/", null);
    }

    /**
     * Splits on "/" and skips empty parts, so "/dir1/b.txt" creates directory "dir1/" under the
     * root and file "b.txt" in it; returns false if that file name already exists there.
     */
    public boolean addSingleFile(String path) {
        String[] dirs = path.split("/");
        Dictionary current = this.root;
        boolean added = false;
        for (int i = 0; i < dirs.length - 1; i++) {
            String dir = dirs[i];
            if (dir.isEmpty()) {
                continue;
            }
            // The trailing slash keeps directory keys apart from file keys, which never contain
            // "/", so a file and a directory with the same base name coexist and the cast below
            // only meets a Dictionary.
            String dirName = dir + "/";
            if (!current.subNode.containsKey(dirName)) {
                current.subNode.put(dirName, new Dictionary(dirName, current));
            }
            current = (Dictionary) current.subNode.get(dirName);
        }
        String fileName = dirs[dirs.length - 1];
        if (!current.subNode.containsKey(fileName)) {
            current.subNode.put(fileName, new SingleFile(path, fileName, current));
            added = true;
        }
        return added;
    }

    /**
     * Walks the same keys without creating anything, returning false at the first missing
     * directory or absent file; only the file entry goes, so emptied directories stay in the tree.
     */
    public boolean delSingleFile(String path) {
        String[] dirs = path.split("/");
        Dictionary current = this.root;
        for (int i = 0; i < dirs.length - 1; i++) {
            String dir = dirs[i];
            if (dir.isEmpty()) {
                continue;
            }
            String dirName = dir + "/";
            if (!current.subNode.containsKey(dirName)) {
                return false;
            }
            current = (Dictionary) current.subNode.get(dirName);
        }
        String fileName = dirs[dirs.length - 1];
        if (!current.subNode.containsKey(fileName)) {
            return false;
        }
        current.subNode.remove(fileName);
        return true;
    }

    // 查找与originalStr编辑距离最小的n个文件，按距离升序返回
    public List<FileScore> findMinN(String originalStr, int n) {
        if (n <= 0) {
            return new ArrayList<FileScore>();
        }
        // 大顶堆，堆顶为当前结果中距离最大的文件
        Queue<FileScore> result = new PriorityQueue<FileScore>(n, Comparator.reverseOrder());
        // A leading empty token of weight 0 is added, so cell 0 stands for the empty prefix of the
        // query.
        StrWithWeight[] originalSeq = Utils.originalStrWithWeight(Utils.str2seq(originalStr), true);
        EDState state = new EDState(originalSeq);
        Queue<DirState> queue = new PriorityQueue<DirState>();
        Utils.updateEditDistanceWeight(state, originalSeq, this.root.seq);
        queue.add(new DirState(this.root, state));
        double limitedWeight = Double.POSITIVE_INFINITY;
        while (!queue.isEmpty()) {
            DirState dirState = queue.poll();
            Dictionary node = dirState.node;
            // 目录的最小可能距离不优于当前第n名时剪枝
            if (result.size() >= n && dirState.toDistance() >= limitedWeight) {
                continue;
            }
            for (TreeNode subNode : node.subNode.values()) {
                EDState newState = dirState.state.deepCopy();
                Utils.updateEditDistanceWeight(newState, originalSeq, subNode.seq);
                if (subNode instanceof Dictionary) {
                    Dictionary dir = (Dictionary) subNode;
                    if (result.size() >= n && !(newState.getMin() < limitedWeight)) {
                        continue;
                    }
                    queue.add(new DirState(dir, newState));
                } else {
                    SingleFile file = (SingleFile) subNode;
                    // The last cell compares the whole query with the whole path and is the file's
                    // distance; a file that only ties the current worst score does not replace it.
                    double distance = newState.getLastWeight();
                    if (result.size() < n) {
                        result.add(new FileScore(file, distance));
                        assert result.peek() != null;
                        limitedWeight = result.peek().toDistance();
                    } else if (distance < limitedWeight) {
                        result.poll();
                        result.add(new FileScore(file, distance));
                        assert result.peek() != null;
                        limitedWeight = result.peek().toDistance();
                    }
                }
            }
        }
        return result.stream()
                .sorted()
                .collect(Collectors.toList());
    }

    private void dfs(TreeNode node, StringBuilder sb, int depth) {
        sb.append(StringUtils.repeat("  ", Math.max(0, depth)));
        sb.append(node.name);
        sb.append("\n");
        if (!node.isFile) {
            Dictionary dir = (Dictionary) node;
            for (TreeNode subNode : dir.subNode.values()) {
                dfs(subNode, sb, depth + 1);
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        this.dfs(this.root, sb, 0);
        return sb.toString();
    }


}
