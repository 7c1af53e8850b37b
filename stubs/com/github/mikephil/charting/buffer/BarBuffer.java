package com.github.mikephil.charting.buffer;

/**
 * Stand-in for MPAndroidChart's BarBuffer (not served): buffer holds four floats a bar, left,
 * top, right and bottom, in pixels once the renderer has mapped them.
 */
public class BarBuffer {
    public final float[] buffer;

    public BarBuffer(int size) {
        this.buffer = new float[size];
    }
}
