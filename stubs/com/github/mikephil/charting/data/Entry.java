package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's Entry (not served): one value y at position x, read through the
 * shrunk getters the project's Java code calls.
 */
public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** getY() */
    public float b() {
        return y;
    }

    /** getX() */
    public float d() {
        return x;
    }
}
