package app.resource;

import java.util.List;

public final class IntervalTable {
    /**
     * Fixed ascending sequence of ten values, from 1 to 30.
     */
    public static final List<Integer> intervals = m.m.c_2.d(new Integer[]{1, 4, 7, 10, 13, 17, 20, 23, 27, 30});
}
