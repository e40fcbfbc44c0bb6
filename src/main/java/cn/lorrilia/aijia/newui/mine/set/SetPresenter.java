/*
 * Presenter with no behavior of its own; it only passes the lifecycle owner to its base class.
 */
package cn.lorrilia.aijia.newui.mine.set;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class SetPresenter extends BasePresenter<SetContract.View> implements SetContract.Presenter {
    public SetPresenter(LifecycleOwner owner) {
        super(owner);
    }
}
