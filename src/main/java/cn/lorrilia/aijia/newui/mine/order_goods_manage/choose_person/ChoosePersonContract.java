/*
 * Declares the person screen's two sides: a view that receives a store list, and a presenter that
 * switches store by code.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.choose_person;

import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;

public class ChoosePersonContract {
    public interface View extends BaseContract.BaseView {
        void onGetStore(ArrayList<StoreInfoBean> mTagSelectBeans);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void  switchStore(String storeCode);
    }
}
