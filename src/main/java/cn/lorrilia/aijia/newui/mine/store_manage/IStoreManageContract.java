/*
 * Declares the MVP pair for the store management screen. The view receives the store's base info,
 * its member level list and its table category list through separate callbacks, one per query,
 * plus getDataFailed with no arguments. The presenter side adds nothing beyond the base contract.
 */
package cn.lorrilia.aijia.newui.mine.store_manage;

import cn.lorrilia.aijia.newui.mine.bean.StoreBaseInfoBean;
import cn.lorrilia.aijia.newui.mine.bean.TableCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.UserLevelBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;

public class IStoreManageContract{
    public interface Presenter extends BaseContract.BasePresenter<View>{

    }

    public interface View extends BaseContract.BaseView {
        void onGetStoreBaseInfo(StoreBaseInfoBean storeBaseInfoBean);

        void onGetUserLevelList(ArrayList<UserLevelBean> list);

        void onGetTableCategoryList(ArrayList<TableCategoryBean> list);

        void getDataFailed();
    }
}
