package f.t.s;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in under its shrunk name: androidx.room's TableInfo, a table's columns, foreign keys and
 * indices, as the entity declares them or as a(db, table) reads them from the database; equal
 * when the schema matches. a is TableInfo.Column(name, type, notNull, primaryKeyPosition,
 * defaultValue, createdFrom).
 */
public final class d_2 {
    public static final int CREATED_FROM_UNKNOWN = 0;
    public static final int CREATED_FROM_ENTITY = 1;
    public static final int CREATED_FROM_DATABASE = 2;

    public final String name;
    public final Map<String, a> columns;
    public final Set<ForeignKey> foreignKeys;
    public final Set<Index> indices;

    public d_2(String name, Map<String, a> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        this.name = name;
        this.columns = Collections.unmodifiableMap(columns);
        this.foreignKeys = Collections.unmodifiableSet(foreignKeys);
        this.indices = indices == null ? null : Collections.unmodifiableSet(indices);
    }

    /** read: the table as the database has it. */
    public static d_2 a(f.v.a.b db, String tableName) {
        return new d_2(tableName, readColumns(db, tableName), readForeignKeys(db, tableName),
                readIndices(db, tableName));
    }

    private static Map<String, a> readColumns(f.v.a.b db, String tableName) {
        Map<String, a> columns = new HashMap<>();
        Cursor cursor = db.query("PRAGMA table_info(`" + tableName + "`)", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            int notNullIndex = cursor.getColumnIndex("notnull");
            int pkIndex = cursor.getColumnIndex("pk");
            int defaultIndex = cursor.getColumnIndex("dflt_value");
            while (cursor.moveToNext()) {
                String columnName = cursor.getString(nameIndex);
                columns.put(columnName, new a(columnName, cursor.getString(typeIndex),
                        cursor.getInt(notNullIndex) != 0, cursor.getInt(pkIndex),
                        cursor.getString(defaultIndex), CREATED_FROM_DATABASE));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static Set<ForeignKey> readForeignKeys(f.v.a.b db, String tableName) {
        // One row per column pair; rows of one key share its id and are ordered by seq.
        Map<Integer, ForeignKey> keys = new TreeMap<>();
        Cursor cursor = db.query("PRAGMA foreign_key_list(`" + tableName + "`)", null);
        try {
            int idIndex = cursor.getColumnIndex("id");
            int seqIndex = cursor.getColumnIndex("seq");
            int tableIndex = cursor.getColumnIndex("table");
            int onDeleteIndex = cursor.getColumnIndex("on_delete");
            int onUpdateIndex = cursor.getColumnIndex("on_update");
            int fromIndex = cursor.getColumnIndex("from");
            int toIndex = cursor.getColumnIndex("to");
            Map<Integer, TreeMap<Integer, String[]>> pairs = new TreeMap<>();
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                if (!keys.containsKey(id)) {
                    keys.put(id, new ForeignKey(cursor.getString(tableIndex), cursor.getString(onDeleteIndex),
                            cursor.getString(onUpdateIndex), new ArrayList<String>(), new ArrayList<String>()));
                    pairs.put(id, new TreeMap<Integer, String[]>());
                }
                pairs.get(id).put(cursor.getInt(seqIndex),
                        new String[]{cursor.getString(fromIndex), cursor.getString(toIndex)});
            }
            for (Map.Entry<Integer, TreeMap<Integer, String[]>> entry : pairs.entrySet()) {
                ForeignKey key = keys.get(entry.getKey());
                for (String[] pair : entry.getValue().values()) {
                    key.columnNames.add(pair[0]);
                    key.referenceColumnNames.add(pair[1]);
                }
            }
        } finally {
            cursor.close();
        }
        return new HashSet<>(keys.values());
    }

    private static Set<Index> readIndices(f.v.a.b db, String tableName) {
        Set<Index> indices = new HashSet<>();
        List<String[]> found = new ArrayList<>();
        Cursor cursor = db.query("PRAGMA index_list(`" + tableName + "`)", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            int originIndex = cursor.getColumnIndex("origin");
            int uniqueIndex = cursor.getColumnIndex("unique");
            while (cursor.moveToNext()) {
                // Only indices made by CREATE INDEX; those of PRIMARY KEY and UNIQUE are implied.
                if ("c".equals(cursor.getString(originIndex))) {
                    found.add(new String[]{cursor.getString(nameIndex), cursor.getString(uniqueIndex)});
                }
            }
        } finally {
            cursor.close();
        }
        for (String[] index : found) {
            TreeMap<Integer, String> columns = new TreeMap<>();
            Cursor info = db.query("PRAGMA index_xinfo(`" + index[0] + "`)", null);
            try {
                int seqnoIndex = info.getColumnIndex("seqno");
                int cidIndex = info.getColumnIndex("cid");
                int columnNameIndex = info.getColumnIndex("name");
                while (info.moveToNext()) {
                    if (info.getInt(cidIndex) >= 0) {
                        columns.put(info.getInt(seqnoIndex), info.getString(columnNameIndex));
                    }
                }
            } finally {
                info.close();
            }
            indices.add(new Index(index[0], "1".equals(index[1]), new ArrayList<>(columns.values())));
        }
        return indices;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof d_2)) return false;
        d_2 other = (d_2) o;
        if (name != null ? !name.equals(other.name) : other.name != null) return false;
        if (!columns.equals(other.columns)) return false;
        if (!foreignKeys.equals(other.foreignKeys)) return false;
        // Indices count only when both sides know them.
        if (indices == null || other.indices == null) return true;
        return indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + columns.hashCode();
        return 31 * result + foreignKeys.hashCode();
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + '}';
    }

    /** TableInfo.Column */
    public static final class a {
        public final String name;
        public final String type;
        public final int affinity;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        private final int createdFrom;

        public a(String name, String type, boolean notNull, int primaryKeyPosition,
                 String defaultValue, int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
            this.affinity = affinityOf(type);
        }

        /** SQLite's type affinity rules, in their order. */
        private static int affinityOf(String type) {
            if (type == null) {
                return 5;
            }
            String upper = type.toUpperCase(Locale.US);
            if (upper.contains("INT")) return 3;
            if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) return 2;
            if (upper.contains("BLOB")) return 5;
            if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) return 4;
            return 1;
        }

        public boolean isPrimaryKey() {
            return primaryKeyPosition > 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof a)) return false;
            a other = (a) o;
            if (primaryKeyPosition != other.primaryKeyPosition) return false;
            if (!name.equals(other.name)) return false;
            if (notNull != other.notNull) return false;
            // A default declared on one side is checked against what the other side has, when
            // one side comes from the entity and the other from the database.
            if (createdFrom == CREATED_FROM_ENTITY && other.createdFrom == CREATED_FROM_DATABASE
                    && defaultValue != null && !defaultValue.equals(other.defaultValue)) {
                return false;
            }
            if (createdFrom == CREATED_FROM_DATABASE && other.createdFrom == CREATED_FROM_ENTITY
                    && other.defaultValue != null && !other.defaultValue.equals(defaultValue)) {
                return false;
            }
            if (createdFrom != CREATED_FROM_UNKNOWN && createdFrom == other.createdFrom
                    && (defaultValue != null ? !defaultValue.equals(other.defaultValue) : other.defaultValue != null)) {
                return false;
            }
            return affinity == other.affinity;
        }

        @Override
        public int hashCode() {
            int result = name.hashCode();
            result = 31 * result + affinity;
            result = 31 * result + (notNull ? 1231 : 1237);
            return 31 * result + primaryKeyPosition;
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity
                    + "', notNull=" + notNull + ", primaryKeyPosition=" + primaryKeyPosition
                    + ", defaultValue='" + defaultValue + "'}";
        }
    }

    /** TableInfo.ForeignKey */
    public static final class ForeignKey {
        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columnNames;
        public final List<String> referenceColumnNames;

        public ForeignKey(String referenceTable, String onDelete, String onUpdate,
                          List<String> columnNames, List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = columnNames;
            this.referenceColumnNames = referenceColumnNames;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ForeignKey)) return false;
            ForeignKey other = (ForeignKey) o;
            return referenceTable.equals(other.referenceTable) && onDelete.equals(other.onDelete)
                    && onUpdate.equals(other.onUpdate) && columnNames.equals(other.columnNames)
                    && referenceColumnNames.equals(other.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            int result = referenceTable.hashCode();
            result = 31 * result + onDelete.hashCode();
            result = 31 * result + onUpdate.hashCode();
            result = 31 * result + columnNames.hashCode();
            return 31 * result + referenceColumnNames.hashCode();
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete
                    + "', onUpdate='" + onUpdate + "', columnNames=" + columnNames
                    + ", referenceColumnNames=" + referenceColumnNames + '}';
        }
    }

    /** TableInfo.Index */
    public static final class Index {
        public final String name;
        public final boolean unique;
        public final List<String> columns;

        public Index(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Index)) return false;
            Index other = (Index) o;
            return unique == other.unique && name.equals(other.name) && columns.equals(other.columns);
        }

        @Override
        public int hashCode() {
            int result = name.hashCode();
            result = 31 * result + (unique ? 1 : 0);
            return 31 * result + columns.hashCode();
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + '}';
        }
    }
}
