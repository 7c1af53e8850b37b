package m.v;

/**
 * Stand-in under its shrunk name: Kotlin's text helpers (kotlin.text.StringsKt) as the project's
 * Java code calls them.
 */
public final class e_2 {
    private e_2() {
    }

    /**
     * replace$default(text, oldValue, newValue, ignoreCase, mask): every occurrence of oldValue
     * replaced; bit 4 of the mask leaves ignoreCase at its default, false.
     */
    public static String h(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
