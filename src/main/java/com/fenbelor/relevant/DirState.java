/*
 * Pairs a directory with the edit-distance row reached at it, so the search queue polls the
 * directory with the smallest row entry first.
 */
package com.fenbelor.relevant;

public class DirState implements ComparableDistanceNum {
    protected final Dictionary node;
    protected final EDState state;

    protected DirState(Dictionary node, EDState state) {
        this.node = node;
        this.state = state;
    }

    @Override
    public double toDistance() {
        return this.state.getMin();
    }
}
