/*
 * Defines the contract for the table list screen. The presenter loads tables by merchant code and
 * area code, and deletes one table identified by merchant, area and table fields. The view is told
 * about the loaded list, an error, and a successful delete.
 */
package cn.lorrilia.aijia.newui.mine.store_manage.table;

import cn.lorrilia.aijia.newui.mine.bean.TableListBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;

public class ITableListContract {

    public interface Presenter extends BaseContract.BasePresenter<ITableListContract.View>{
        void getTableList(String merchantCode, String tableAreaCode);

        /**
         * allowPeople is passed as a String; the fragment converts the table's capacity with
         * String.valueOf before calling this.
         */
        void deleteTable(String merchantCode,
                         String merchantName,
                         String tableAreaName,
                         String tableAreaCode,
                         String tableName,
                         String tableCode,
                         String allowPeople);
    }

    public interface View extends BaseContract.BaseView{
        void onGetTableList(ArrayList<TableListBean> tableListBeans);

        void onError();

        void onDeleteSucceed();
    }
}
