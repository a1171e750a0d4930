/*
 * Gives every distance-bearing object an ascending natural ordering by its toDistance value.
 */
package com.fenbelor.relevant;

public interface ComparableDistanceNum extends Comparable<ComparableDistanceNum> {
    double toDistance();

    @Override
    default int compareTo(ComparableDistanceNum o) {
        return Double.compare(this.toDistance(), o.toDistance());
    }
}
