/*
 * Pairs the goods search screen with its presenter. The presenter searches by merchant code and
 * product name, and the view receives either the result list or a failure message.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.add;

import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.List;

public class StockAddGoodContract {

    public interface View extends BaseContract.BaseView {
        void onQuerySucccess(List<GoodsListBean> list);

        void onQueryFailed(String message);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {

        void searchGood(String merchantCode, String productName);

    }
}
