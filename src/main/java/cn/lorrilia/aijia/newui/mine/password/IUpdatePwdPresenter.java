/*
 * Presenter for the change-password screen; it only passes its lifecycle owner to the base class
 * and adds no behaviour.
 */
package cn.lorrilia.aijia.newui.mine.password;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class IUpdatePwdPresenter extends BasePresenter<IUpdatePwdContract.View> implements IUpdatePwdContract.Presenter {
    public IUpdatePwdPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
