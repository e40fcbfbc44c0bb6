/*
 * Empty view and presenter contracts that tie the mine fragment to its presenter with only the
 * base members.
 */
package cn.lorrilia.aijia.newui.mine;

import cn.lorrilia.baselibrary.base.BaseContract;

public class IMineContract {

    public interface View extends BaseContract.BaseView {
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
    }
}
