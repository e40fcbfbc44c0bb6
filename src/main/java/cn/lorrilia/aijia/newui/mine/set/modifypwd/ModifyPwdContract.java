/*
 * Pairs the password-change screen with its presenter. The presenter receives updatePwd and
 * reports the result through one of the view's two callbacks.
 */
package cn.lorrilia.aijia.newui.mine.set.modifypwd;

import cn.lorrilia.baselibrary.base.BaseContract;

public class ModifyPwdContract {

    public interface View extends BaseContract.BaseView{
        void onUpdateSuccess(String msg);
        void onUpdateFailed();
    }

    public interface Presenter extends BaseContract.BasePresenter<View>{
       void updatePwd(String oldPwd, String newPwd, String phone);
    }
}
