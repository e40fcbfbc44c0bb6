/*
 * getInstance is synchronized, so concurrent first calls still open only one database. All callers
 * then share the LiteOrm from getOrmDataBase and the save and delete shortcuts.
 */
package cn.lorrilia.baselibrary.utils;

import com.blankj.utilcode.util.Utils;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.model.ConflictAlgorithm;

/** The app's LiteOrm database, opened on first use. */
public class BaseDataBaseManager {
    private static BaseDataBaseManager instance;
    private final LiteOrm liteOrm;

    private BaseDataBaseManager() {
        // Relies on the application registered with Utils, which BaseApp does at startup.
        liteOrm = LiteOrm.newSingleInstance(Utils.getApp(), "aijia.db");
    }

    public static synchronized BaseDataBaseManager getInstance() {
        if (instance == null) {
            instance = new BaseDataBaseManager();
        }
        return instance;
    }

    public LiteOrm getOrmDataBase() {
        return liteOrm;
    }

    public void save(Object entity) {
        // With Abort, an insert that breaks a unique or primary-key constraint is rejected instead
        // of replacing the existing row.
        liteOrm.insert(entity, ConflictAlgorithm.Abort);
    }

    public void delete(Class<?> clazz) {
        // Deletes every row of the class's table.
        liteOrm.delete(clazz);
    }
}
