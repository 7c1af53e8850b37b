package m;

/**
 * Stand-in under its shrunk name: Kotlin's Lazy, a value computed on first getValue().
 */
public interface c_2<T> extends kotlin.Lazy<T> {

    /** A Kotlin Lazy seen under this name. */
    static <T> c_2<T> of(kotlin.Lazy<T> lazy) {
        return new c_2<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
