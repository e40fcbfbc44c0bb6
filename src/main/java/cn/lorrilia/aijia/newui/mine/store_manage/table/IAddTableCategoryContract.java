/*
 * Links the category form and its presenter; beyond the base view, the form needs only a callback
 * that carries the server's message after a successful save.
 */
package cn.lorrilia.aijia.newui.mine.store_manage.table;

import cn.lorrilia.baselibrary.base.BaseContract;

/**
 * 修改桌位分类
 */
public class IAddTableCategoryContract {
    /**
     * presenter
     */
    public interface Presenter extends BaseContract.BasePresenter<View> {
    }

    /**
     * 屏幕交互
     */
    public interface View extends BaseContract.BaseView {
        void onModifySucceed(String msg);
    }
}
