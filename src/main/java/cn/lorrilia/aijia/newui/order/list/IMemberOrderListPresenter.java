/*
 * Presenter for the member order list that only hands the lifecycle owner to the base presenter;
 * the fragment passes itself.
 */
package cn.lorrilia.aijia.newui.order.list;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class IMemberOrderListPresenter extends BasePresenter<IMemberOrderListContract.View> implements IMemberOrderListContract.Presenter {
    public IMemberOrderListPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
