package h.b;

/**
 * Stand-in under its shrunk name: Dagger's MemoizedSentinel (dagger.internal), the placeholder a
 * scoped value's field holds until the value is created.
 */
public final class c_2 {
}
