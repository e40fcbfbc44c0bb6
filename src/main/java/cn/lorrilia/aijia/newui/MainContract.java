/*
 * Pairs the main screen's presenter requests with the view callbacks that carry their results.
 * switchStore answers in onGetStore, queryAccount in onQuerySuccess or onQueryFailed, and
 * queryMenu in onSuccess or onFailed.
 */
package cn.lorrilia.aijia.newui;

import cn.lorrilia.aijia.model.MenuBean;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;
import java.util.List;

public class MainContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void switchStore(String merchantCode);

        void queryAccount(String loginAccount,String token);

        void queryMenu(String loginAccount, String merchantCode);
    }


    public interface View extends BaseContract.BaseView {
        void onGetStore(ArrayList<StoreInfoBean> storeInfoBeans);

        void onQueryFailed(String errMsg);

        void onQuerySuccess(StoreInfoBean info);

        void onSuccess(List<MenuBean> menuBeans);

        void onFailed();
    }
}
