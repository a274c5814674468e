package com.garrelin.local;

/**
 * Two ints, as Utils.calculateResizeImage returns a width and a height.
 */
public class PairInt {
    public int first;
    public int second;

    public PairInt(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
