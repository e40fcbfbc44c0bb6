/*
 * Pairs an empty view interface with an empty presenter interface, adding nothing to the base
 * contracts.
 */
package cn.lorrilia.aijia.newui.mine.set;

import cn.lorrilia.baselibrary.base.BaseContract;

public class SetContract {
    public interface View extends BaseContract.BaseView {

    }

    public interface Presenter extends BaseContract.BasePresenter<View> {

    }
}
