/*
 * Presenter for the store edit form; it only passes its lifecycle owner to BasePresenter and adds
 * no requests.
 */
package cn.lorrilia.aijia.newui.mine.store_manage;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class IStoreEidtPresenter extends BasePresenter<IStoreEditContract.View> implements IStoreEditContract.Presenter {
    public IStoreEidtPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
