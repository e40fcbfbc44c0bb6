/*
 * Declares the empty view and presenter roles that link the member order list screen to its
 * presenter.
 */
package cn.lorrilia.aijia.newui.order.list;

import cn.lorrilia.baselibrary.base.BaseContract;

public class IMemberOrderListContract {
    public interface View extends BaseContract.BaseView {

    }

    public interface Presenter extends BaseContract.BasePresenter<IMemberOrderListContract.View> {

    }
}
