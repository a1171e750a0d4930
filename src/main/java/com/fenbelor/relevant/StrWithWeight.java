/*
 * Holds a path token with a double weight; the token is fixed at construction, while the weight
 * can be read, overwritten, copied or printed to two decimals.
 */
package com.fenbelor.relevant;

/**
 * One token of a path with its weight; inside an EDState row the weight is that cell's cost.
 */
public class StrWithWeight {
    protected final String str;

    /**
     * Unlike str this is not final, so a cell's cost can be overwritten in place through
     * setWeight.
     */
    private double weight;

    protected StrWithWeight(String str, double weight) {
        this.str = str;
        this.weight = weight;
    }

    protected double getWeight() {
        return this.weight;
    }

    protected void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * A new element with the same token and weight, so that EDState.update on the copy leaves the
     * original untouched.
     */
    protected StrWithWeight deepCopy() {
        return new StrWithWeight(this.str, this.weight);
    }

    @Override
    public String toString() {
        return String.format("(%s %.2f)", this.str, this.weight);
    }
}
