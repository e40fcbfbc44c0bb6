/*
 * Presenter for the person screen. BasePresenter keeps the lifecycle owner it is built with, and
 * ChoosePersonActivity passes itself.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.choose_person;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class ChoosePersonPresenter extends BasePresenter<ChoosePersonContract.View>
        implements ChoosePersonContract.Presenter {
    public ChoosePersonPresenter(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void switchStore(String storeCode) {
    }
}
