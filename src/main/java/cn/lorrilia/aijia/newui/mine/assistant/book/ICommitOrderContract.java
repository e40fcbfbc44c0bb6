/*
 * Pairs a view that is told when an order has been committed with a presenter that drives it; the
 * presenter adds nothing to the base contract.
 */
package cn.lorrilia.aijia.newui.mine.assistant.book;

import cn.lorrilia.baselibrary.base.BaseContract;

public class ICommitOrderContract {

    public interface View extends BaseContract.BaseView {

        void onOrderCommitted();
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
