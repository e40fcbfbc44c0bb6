/*
 * Declares the view and presenter interfaces for the new-hand screen, adding no members beyond the
 * base contract.
 */
package cn.lorrilia.aijia.newui.mine.assistant;

import cn.lorrilia.baselibrary.base.BaseContract;

public class NewHandEnterDoorContract {
    public interface View extends BaseContract.BaseView {
    }

    public interface Presenter extends BaseContract.BasePresenter<NewHandEnterDoorContract.View> {
    }
}
