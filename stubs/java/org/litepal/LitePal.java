// Stand-in for LitePal 3.x: each LitePalSupport class is a table (named after the class) in the app's
// SQLite database "litepal.db", with one column per String, number or boolean field; other fields
// (lists, nested beans) are not stored. Tables are created on first use.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class LitePal {
    private static Context context;
    private static SQLiteDatabase db;

    public static synchronized void initialize(Context appContext) {
        context = appContext.getApplicationContext();
        db = null;
    }

    public static int deleteAll(Class<?> modelClass) {
        return database(modelClass).delete(table(modelClass), null, null);
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> models) {
        for (T model : models) {
            model.save();
        }
        return true;
    }

    /** conditions: a where clause with ? placeholders, then its values. */
    public static boolean isExist(Class<?> modelClass, String... conditions) {
        String where = conditions.length == 0 ? null : conditions[0];
        String[] args = conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
        try (Cursor c = database(modelClass).query(table(modelClass), null, where, args, null, null, null, "1")) {
            return c.moveToFirst();
        }
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> rows = new ArrayList<>();
        try (Cursor c = database(modelClass).query(table(modelClass), null, null, null, null, null, null)) {
            while (c.moveToNext()) {
                T row = modelClass.getDeclaredConstructor().newInstance();
                for (Field f : columns(modelClass)) {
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

    /** Used by LitePalSupport.save(): one new row holding the model's fields. */
    public static boolean insert(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(model.getClass())) {
                String col = '"' + f.getName() + '"';
                Object v = f.get(model);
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
        return database(model.getClass()).insert(table(model.getClass()), null, values) != -1;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    private static String sqlType(Class<?> t) {
        return t == String.class ? "TEXT" : t == double.class || t == Double.class || t == float.class || t == Float.class ? "REAL"
                : t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class ? "INTEGER" : null;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && sqlType(f.getType()) != null) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (db == null) {
            db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(modelClass) + " (");
        for (Field f : columns(modelClass)) {
            sql.append('"').append(f.getName()).append("\" ").append(sqlType(f.getType())).append(',');
        }
        db.execSQL(sql.substring(0, sql.length() - 1) + ")");
        return db;
    }
}
