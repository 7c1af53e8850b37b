package d.a;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Stand-in under its shrunk name: kotlinx.coroutines' Dispatchers as the project's Java code reads
 * it; b_4 is Dispatchers.IO.
 */
public final class l0 {
    public static final CoroutineDispatcher b_4 = Dispatchers.getIO();

    private l0() {
    }
}
