/*
 * Result pair of a file and its final distance to the query; its ordering by that distance drives
 * both the bounded heap and the final sort in the search.
 */
package com.fenbelor.relevant;

public class FileScore implements ComparableDistanceNum {
    public final SingleFile file;

    public final double distance;

    public FileScore(SingleFile file, double distance) {
        this.file = file;
        this.distance = distance;
    }

    @Override
    public double toDistance() {
        return this.distance;
    }

    @Override
    public String toString() {
        return String.format("(%s %.2f)", this.file.toString(), this.distance);
    }

    public SingleFile getFile() {
        return file;
    }

    public double getDistance() {
        return distance;
    }
}
