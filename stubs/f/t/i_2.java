package f.t;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in under its shrunk name: androidx.room's InvalidationTracker. It keeps the tables it
 * watches; nothing in this app observes them (no LiveData or Flow queries), so there are no
 * observers to notify and its set-up on open has nothing to prepare.
 */
public final class i_2 {
    private final List<String> tableNames;

    public i_2(j_2 database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables,
               String... tableNames) {
        this.tableNames = Collections.unmodifiableList(Arrays.asList(tableNames));
    }

    void internalInit(f.v.a.b db) {
    }

    public List<String> getTableNames() {
        return tableNames;
    }
}
