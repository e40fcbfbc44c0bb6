/*
 * Presenter for the already-chosen screen with no logic of its own; it only passes the
 * LifecycleOwner, here the activity, to BasePresenter.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.already_choose;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class AlreadyChoosePresenter  extends BasePresenter<AlreadyChooseContract.View> implements AlreadyChooseContract.Presenter {

    public AlreadyChoosePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
