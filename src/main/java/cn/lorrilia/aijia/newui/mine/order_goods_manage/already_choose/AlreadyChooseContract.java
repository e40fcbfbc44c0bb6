/*
 * Pairs the view and presenter interfaces for the already-chosen screen; the view adds only a
 * load-failure callback, and the presenter adds nothing to its base.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.already_choose;

import cn.lorrilia.baselibrary.base.BaseContract;

public class AlreadyChooseContract {
    public interface View extends BaseContract.BaseView {
        void onLoadDataFailed();
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
