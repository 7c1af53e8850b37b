package m.q.b;

/**
 * Stand-in under its shrunk name: Kotlin's Ref.ObjectRef, a box whose element a lambda can
 * read and replace.
 */
public final class m_2<T> {
    public T h;
}
