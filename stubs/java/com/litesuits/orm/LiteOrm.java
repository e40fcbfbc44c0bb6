// Stand-in for LiteOrm: entities kept in an SQLite database of the app, one table per class (the
// @Table name, else the class name), one column per String, number or boolean field.
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores entities in one SQLite database of the app by reflection: table() creates each class's
 * table on first use and caches its name, columns() picks the non-static, non-transient String,
 * number and boolean fields of the class and its superclasses, insert writes those fields under
 * quoted column names, and query fills new rows through the no-argument constructor.
 */
public class LiteOrm {
    private final SQLiteDatabase db;
    private final Map<Class<?>, String> tables = new HashMap<>();

    private LiteOrm(SQLiteDatabase db) {
        this.db = db;
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    public <T> ArrayList<T> query(Class<T> claxx) {
        return query(new QueryBuilder<>(claxx));
    }

    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Class<T> claxx = builder.getQueryClass();
        ArrayList<T> rows = new ArrayList<>();
        try (Cursor c = db.query(table(claxx), null, builder.getWhere(), builder.getWhereArgs(), null, null, null)) {
            while (c.moveToNext()) {
                T row = claxx.getDeclaredConstructor().newInstance();
                for (Field f : columns(claxx)) {
                    int i = c.getColumnIndex(f.getName());
                    if (i >= 0 && !c.isNull(i)) {
                        Class<?> t = f.getType();
                        f.set(row, t == String.class ? c.getString(i) : t == double.class || t == Double.class ? c.getDouble(i)
                                : t == float.class || t == Float.class ? c.getFloat(i) : t == long.class || t == Long.class ? c.getLong(i)
                                : t == int.class || t == Integer.class ? (Object) c.getInt(i) : (Object) (c.getInt(i) != 0));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    public long insert(Object entity, ConflictAlgorithm conflictAlgorithm) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(entity.getClass())) {
                String col = '"' + f.getName() + '"';
                Object v = f.get(entity);
                if (v == null) {
                    values.putNull(col);
                } else if (v instanceof Boolean) {
                    values.put(col, (Boolean) v);
                } else if (v instanceof Double || v instanceof Float) {
                    values.put(col, ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(col, ((Number) v).longValue());
                } else {
                    values.put(col, (String) v);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // The conflictAlgorithm argument is ignored in this stub and every insert aborts on a
        // conflict, unlike LiteOrm, which applies the given algorithm.
        return db.insertWithOnConflict(table(entity.getClass()), null, values, SQLiteDatabase.CONFLICT_ABORT);
    }

    public int delete(Class<?> claxx) {
        return db.delete(table(claxx), null, null);
    }

    public int deleteAll(Class<?> claxx) {
        return delete(claxx);
    }

    private static String sqlType(Class<?> t) {
        return t == String.class ? "TEXT" : t == double.class || t == Double.class || t == float.class || t == Float.class ? "REAL"
                : t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class ? "INTEGER" : null;
    }

    private static List<Field> columns(Class<?> claxx) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = claxx; c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /** The table of claxx, created on first use. */
    private synchronized String table(Class<?> claxx) {
        String known = tables.get(claxx);
        if (known != null) {
            return known;
        }
        Table table = claxx.getAnnotation(Table.class);
        String name = table != null ? table.value() : claxx.getSimpleName();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (");
        for (Field f : columns(claxx)) {
            sql.append('"').append(f.getName()).append("\" ").append(sqlType(f.getType())).append(',');
        }
        db.execSQL(sql.substring(0, sql.length() - 1) + ")");
        tables.put(claxx, name);
        return name;
    }
}
