package m.m;

import java.util.AbstractList;

/**
 * Stand-in under its shrunk name: Kotlin's EmptyList; h is the one empty list.
 */
public final class e_2 extends AbstractList<Object> {
    public static final e_2 h = new e_2();

    private e_2() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
