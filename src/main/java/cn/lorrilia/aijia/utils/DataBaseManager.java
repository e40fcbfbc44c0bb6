/*
 * Static wrappers over the ORM database held by BaseDataBaseManager for four bean types. UserBean
 * and UserBindCarInfoBean are kept as one-row tables: the update methods clear the table before
 * inserting, and the getters return the first row or null. ChooseAnswerBean and TransNumBean rows
 * accumulate through save, are read by query and are cleared as a whole.
 */
package cn.lorrilia.aijia.utils;

import cn.lorrilia.aijia.model.ChooseAnswerBean;
import cn.lorrilia.aijia.model.TransNumBean;
import cn.lorrilia.aijia.model.UserBean;
import cn.lorrilia.aijia.model.UserBindCarInfoBean;
import cn.lorrilia.baselibrary.utils.BaseDataBaseManager;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.List;

/**
 * 操作数据库的类
 */
public class DataBaseManager {

    /*==========================UserBean============================*/
    public static void updateUserInfo(UserBean bean) {
        // Both branches end with bean as the only row. The delete and the insert are separate
        // calls, so an insert that fails after deleteAll leaves the table empty.
        List<UserBean> list = BaseDataBaseManager.getInstance().getOrmDataBase().query(UserBean.class);
        if (list == null || list.size() == 0) {
            BaseDataBaseManager.getInstance().getOrmDataBase().insert(bean, ConflictAlgorithm.Abort);
        } else {
            BaseDataBaseManager.getInstance().getOrmDataBase().deleteAll(UserBean.class);
            BaseDataBaseManager.getInstance().getOrmDataBase().insert(bean, ConflictAlgorithm.Abort);
        }
    }

    public static void deleteUserInfo() {
        BaseDataBaseManager.getInstance().getOrmDataBase().delete(UserBean.class);
    }

    public static UserBean getUserInfo() {
        List<UserBean> list = BaseDataBaseManager.getInstance().getOrmDataBase().query(UserBean.class);
        if (list == null || list.size() <= 0) {
            return null;
        } else {
            // After updateUserInfo this first row is the only one.
            return list.get(0);
        }
    }

    /*==========================UserBindCarInfoBean============================*/
    public static UserBindCarInfoBean getBindCarInfo() {
        List<UserBindCarInfoBean> list = BaseDataBaseManager.getInstance().getOrmDataBase().query(UserBindCarInfoBean.class);
        if (list == null || list.size() <= 0) {
            return null;
        } else {
            return list.get(0);
        }
    }

    /**
     * Same clear-then-insert pattern as updateUserInfo, keeping at most one bind-car record.
     */
    public static void updateUserBindCarInfo(UserBindCarInfoBean bean) {
        List<UserBindCarInfoBean> list = BaseDataBaseManager.getInstance().getOrmDataBase().query(UserBindCarInfoBean.class);
        if (list == null || list.size() == 0) {
            BaseDataBaseManager.getInstance().getOrmDataBase().insert(bean, ConflictAlgorithm.Abort);
        } else {
            BaseDataBaseManager.getInstance().getOrmDataBase().deleteAll(UserBindCarInfoBean.class);
            BaseDataBaseManager.getInstance().getOrmDataBase().insert(bean, ConflictAlgorithm.Abort);
        }
    }

    public static void deleteUserBindCarInfo() {
        BaseDataBaseManager.getInstance().getOrmDataBase().delete(UserBindCarInfoBean.class);
    }

    /*==========================ChooseAnswerBean============================*/
    public static void saveChooseAnswer(ChooseAnswerBean bean) {
        BaseDataBaseManager.getInstance().save(bean);
    }

    public static List<ChooseAnswerBean> queryChooseAnswerByUserCode(String userCode) {
        QueryBuilder queryBuilder = new QueryBuilder(ChooseAnswerBean.class);
        // The column name "userCode" has to match the name the ORM stores for the ChooseAnswerBean
        // field.
        queryBuilder.whereEquals("userCode", userCode);
        List<ChooseAnswerBean> list = BaseDataBaseManager.getInstance().getOrmDataBase().query(queryBuilder);
        return list;
    }

    public static void deleteChooseAnswerBean() {
        BaseDataBaseManager.getInstance().delete(ChooseAnswerBean.class);
    }

    /*==========================TransNumBean============================*/
    public static void saveTrueNum(TransNumBean bean) {
        BaseDataBaseManager.getInstance().save(bean);
    }

    public static List<TransNumBean> queryTrueNum() {
        QueryBuilder queryBuilder = new QueryBuilder(TransNumBean.class);
        // The builder has no where clause, so every stored TransNumBean row is returned.
        List<TransNumBean> list = BaseDataBaseManager.getInstance().getOrmDataBase().query(queryBuilder);
        return list;
    }

    public static void deleteTrueNum() {
        BaseDataBaseManager.getInstance().delete(TransNumBean.class);
    }
}
