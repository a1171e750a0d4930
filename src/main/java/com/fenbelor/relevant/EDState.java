/*
 * Holds one row of a weighted edit-distance table, one cell per query token, and caches the row
 * minimum. The public constructor builds the starting row, update and getWeight let the distance
 * routine overwrite cells in place, and deepCopy gives each child node its own row to extend.
 */
package com.fenbelor.relevant;

import java.util.stream.Stream;

public class EDState implements Comparable<EDState> {

    private final StrWithWeight[] state;

    private double min;

    /**
     * Set by update so getMin rescans the cells only when one has changed since the last read;
     * otherwise the cached min is returned.
     */
    private boolean updatedState;

    {
        this.updatedState = false;
    }

    protected double getMin() {
        if (this.updatedState) {
            this.min = Stream.of(this.state).mapToDouble(StrWithWeight::getWeight).min().orElse(Double.POSITIVE_INFINITY);
            this.updatedState = false;
        }
        return this.min;
    }

    protected double getLastWeight() {
        return this.state[this.state.length - 1].getWeight();
    }

    protected void update(int index, double weight) {
        this.state[index].setWeight(weight);
        this.updatedState = true;
    }

    protected double getWeight(int index) {
        return this.state[index].getWeight();
    }

    protected EDState(StrWithWeight[] seq) {

        final StrWithWeight[] strWithWeights = Utils.deepCopyStrWithWeightArray(seq);

        double lastWeight = 0.0D;
        // Running prefix sums, so cell i is the cost of deleting query tokens 0..i: weights 0, 1,
        // 2.45 give cells 0, 1, 3.45.
        for (int i = 0; i < seq.length; i++) {
            lastWeight += seq[i].getWeight();
            strWithWeights[i].setWeight(lastWeight);
        }

        this.state = strWithWeights;

        this.min = Stream.of(this.state).mapToDouble(StrWithWeight::getWeight).min().orElse(Double.POSITIVE_INFINITY);
    }

    private EDState(StrWithWeight[] state, double min) {
        this.state = state;
        this.min = min;
    }

    /**
     * Passes the current minimum along, so the copy starts with an up-to-date cache.
     */
    protected EDState deepCopy() {
        StrWithWeight[] newState = Utils.deepCopyStrWithWeightArray(this.state);
        return new EDState(newState, this.getMin());
    }

    @Override
    public String toString() {
        return String.format(
                "EDState{state=[%s], min=%.2f}", Utils.strWithWeightArray2String(this.state), this.getMin()
        );
    }

    @Override
    public int compareTo(EDState o) {
        return Double.compare(this.getMin(), o.getMin());
    }
}
