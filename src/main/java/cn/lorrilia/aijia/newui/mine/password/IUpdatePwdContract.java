/*
 * Pairs the change-password view and presenter; neither role adds methods beyond the base
 * contract.
 */
package cn.lorrilia.aijia.newui.mine.password;

import cn.lorrilia.baselibrary.base.BaseContract;

public class IUpdatePwdContract {
    public interface Presenter extends BaseContract.BasePresenter<IUpdatePwdContract.View> {
    }

    public interface View extends BaseContract.BaseView {
    }
}
