// Stand-in for LitePal 3.x: each LitePalSupport class is a table (named after the class) in the app's
// SQLite database "litepal.db", with one column per String, number or boolean field; other fields
// (lists, nested beans) are not stored. The rows are kept by the LiteOrm stand-in.
package org.litepal;

import android.content.Context;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class LitePal {
    private static Context context;
    private static LiteOrm orm;

    public static synchronized void initialize(Context appContext) {
        context = appContext.getApplicationContext();
        orm = null;
    }

    public static int deleteAll(Class<?> modelClass) {
        return database().delete(modelClass);
    }

    public static <T extends LitePalSupport> boolean saveAll(Collection<T> models) {
        for (T model : models) {
            model.save();
        }
        return true;
    }

    /** conditions: a where clause with ? placeholders, then its values. */
    public static <T> boolean isExist(Class<T> modelClass, String... conditions) {
        QueryBuilder<T> builder = new QueryBuilder<>(modelClass);
        if (conditions.length > 0) {
            builder.where(conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
        }
        return !database().query(builder).isEmpty();
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return database().query(modelClass);
    }

    /** Used by LitePalSupport.save(): one new row holding the model's fields. */
    public static boolean insert(LitePalSupport model) {
        return database().insert(model, ConflictAlgorithm.Abort) != -1;
    }

    private static synchronized LiteOrm database() {
        if (orm == null) {
            orm = LiteOrm.newSingleInstance(context, "litepal.db");
        }
        return orm;
    }
}
