/*
 * Holds a fixed list of ten increasing integers, shared through a public static field.
 */
package app.resource;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class IntervalTable {
    public static final List<Integer> intervals = CollectionsKt.listOf(new Integer[]{1, 4, 7, 10, 13, 17, 20, 23, 27, 30});
}
