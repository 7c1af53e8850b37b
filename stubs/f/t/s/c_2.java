package f.t.s;

/**
 * Stand-in under its shrunk name: androidx.room's StringUtil; a(builder, count) appends count
 * "?" placeholders separated by commas.
 */
public final class c_2 {
    private c_2() {
    }

    public static void a(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }
}
