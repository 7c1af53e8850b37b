package f.t;

import java.util.Arrays;

/**
 * Stand-in under its shrunk name: androidx.room's RoomSQLiteQuery: g(sql, count) acquires a query
 * with count arguments, n(i) binds NULL, o(i, s) binds a string (1-based), q() releases it.
 */
public final class l_2 {
    private final String sql;
    private final Object[] bindings;

    private l_2(String sql, int argumentCount) {
        this.sql = sql;
        this.bindings = new Object[argumentCount];
    }

    public static l_2 g(String sql, int argumentCount) {
        return new l_2(sql, argumentCount);
    }

    public void n(int index) {
        bindings[index - 1] = null;
    }

    public void o(int index, String value) {
        bindings[index - 1] = value;
    }

    public void q() {
        Arrays.fill(bindings, null);
    }

    public String getSql() {
        return sql;
    }

    public Object[] getBindings() {
        return bindings.clone();
    }
}
