/*
 * Declares the MVP pair for the member level form; the view side adds onModifySucceed, which
 * receives the server's response text after a save succeeds.
 */
package cn.lorrilia.aijia.newui.mine.store_manage;

import cn.lorrilia.baselibrary.base.BaseContract;

public class IAddMemberLevelContract{

    public interface Presenter extends BaseContract.BasePresenter<View>{

    }

    public interface View extends BaseContract.BaseView{

        void onModifySucceed(String s);
    }
}
