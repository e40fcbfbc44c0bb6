/*
 * Declares the table management screen's view callbacks and presenter requests. The presenter
 * interface lists only getCategoryData, so getTableCategoryList is reached through the concrete
 * ITableManagePresenter.
 */
package cn.lorrilia.aijia.newui.mine.store_manage.table;

import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.TableCategoryBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;

public class ITableManageContract {
    public interface View extends BaseContract.BaseView {
        void onGetCategoryData(ArrayList<GoodsCategoryBean> data);
        void onDeleteSucceed();
        void onLoadDataFailed();
        void onGetTableCategoryList(ArrayList<TableCategoryBean> data);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getCategoryData(String merchantCode);
    }
}
