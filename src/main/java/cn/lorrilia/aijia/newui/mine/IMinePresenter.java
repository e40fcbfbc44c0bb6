/*
 * A presenter for the mine fragment with no behavior of its own beyond what BasePresenter provides
 * for the lifecycle owner.
 */
package cn.lorrilia.aijia.newui.mine;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class IMinePresenter extends BasePresenter<IMineContract.View> implements IMineContract.Presenter {

    public IMinePresenter(LifecycleOwner lifecycle) {
        super(lifecycle);
    }
}
