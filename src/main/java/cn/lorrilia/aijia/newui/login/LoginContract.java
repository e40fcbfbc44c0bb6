/*
 * Declares both sides of the login screen's MVP pair: the View callbacks LoginActivity implements
 * and the Presenter requests it makes.
 */
package cn.lorrilia.aijia.newui.login;

import cn.lorrilia.aijia.model.MerchantBaseInfoList;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.aijia.model.UserBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.List;

public interface LoginContract {
    interface View extends BaseContract.BaseView {
        void loginSucceed(StoreInfoBean storeInfoBean);

        void doLoginFinish(UserBean user);

        void onQueryMerchantListSuccess(List<MerchantBaseInfoList> merchantInfoBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * LoginActivity passes an MD5 hex digest as the password, and 1 (single store) or 2
         * (chain) as the login type.
         */
        void doLogin(String merchantCode, String phoneNum, String password, int loginType);

        void getMenu(String groupCode, StoreInfoBean mStoreBean);
    }
}
