/*
 * Declares the presenter and view for an offline order list: one paged fetch taking a merchant
 * code, two further strings, a state, a page and a page size, answered with either a list or a
 * failure message.
 */
package cn.lorrilia.aijia.newui.order.list;

import cn.lorrilia.aijia.newui.order.bean.OrderListBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.List;

public class IOrderOffLineListContract {

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getOrderOfflineListData(String mercharCode, String string, String string1,String state, int currPage, int pageSize);

    }

    public interface View extends BaseContract.BaseView {
        void onGetOrderList(List<OrderListBean> data);


        void onLoadFailed(String message);
    }
}
