package m.m;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in under its shrunk name: the Kotlin collection helpers (CollectionsKt) that the
 * project's Java code calls.
 */
public final class c_2 {
    private c_2() {
    }

    /** listOf(vararg elements) */
    public static <T> List<T> d(T[] elements) {
        return Arrays.asList(elements);
    }

    /** toList() */
    public static <T> List<T> i(Collection<? extends T> elements) {
        return new ArrayList<>(elements);
    }

    /** firstOrNull() */
    public static <T> T a(List<? extends T> list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
