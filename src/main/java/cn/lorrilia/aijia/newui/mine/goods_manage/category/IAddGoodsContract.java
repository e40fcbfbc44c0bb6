/*
 * Declares the one callback the category form needs, which receives the server message after a
 * save; the presenter contract adds nothing.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.category;

import cn.lorrilia.baselibrary.base.BaseContract;

public class IAddGoodsContract {

    public interface View extends BaseContract.BaseView {
        void onModifySucceed(String msg);
    }

    public interface Presenter extends BaseContract.BasePresenter<IAddGoodsContract.View> {
    }
}
