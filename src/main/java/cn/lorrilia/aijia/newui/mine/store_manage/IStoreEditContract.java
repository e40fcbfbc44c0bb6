/*
 * Declares the MVP pair for the store edit form; neither side adds methods beyond the base
 * contract.
 */
package cn.lorrilia.aijia.newui.mine.store_manage;

import cn.lorrilia.baselibrary.base.BaseContract;

public class IStoreEditContract {
    public interface Presenter extends BaseContract.BasePresenter<View>{

    }

    public interface View extends BaseContract.BaseView{
    }
}
