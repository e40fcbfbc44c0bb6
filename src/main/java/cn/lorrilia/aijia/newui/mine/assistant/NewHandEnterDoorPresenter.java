/*
 * Presenter for the new-hand screen; it only hands the lifecycle owner to BasePresenter and adds
 * no requests or state.
 */
package cn.lorrilia.aijia.newui.mine.assistant;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class NewHandEnterDoorPresenter extends BasePresenter<NewHandEnterDoorContract.View> implements NewHandEnterDoorContract.Presenter {
    public NewHandEnterDoorPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
