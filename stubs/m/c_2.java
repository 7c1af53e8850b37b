package m;

/**
 * Stand-in under its shrunk name: Kotlin's Lazy, a value computed on first getValue().
 */
public interface c_2<T> extends kotlin.Lazy<T> {
}
