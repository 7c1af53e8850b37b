package l.a;

/**
 * Stand-in under its shrunk name: javax.inject.Provider, as the project's generated component
 * and view-model factories name it.
 */
public interface a<T> extends javax.inject.Provider<T> {
}
