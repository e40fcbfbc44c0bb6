/*
 * Pairs the member-level screen with its presenter. The view receives the store info, the member
 * levels and the table categories. getDataFailed is its single failure callback, shared by all
 * three loads. The presenter adds nothing beyond the base contract.
 */
package cn.lorrilia.aijia.newui.mine.member_manager;

import cn.lorrilia.aijia.newui.mine.bean.StoreBaseInfoBean;
import cn.lorrilia.aijia.newui.mine.bean.TableCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.UserLevelBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;

public class MemberLevelContract {

    public interface View extends BaseContract.BaseView {
        void onGetStoreBaseInfo(StoreBaseInfoBean storeBaseInfoBean);

        void onGetUserLevelList(ArrayList<UserLevelBean> userLevelBeans);

        void onGetTableCategoryList(ArrayList<TableCategoryBean> tableCategoryBeans);

        void getDataFailed();
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
