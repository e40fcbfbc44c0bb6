/*
 * Declares the view–presenter pair for one category's goods list. The presenter loads a category's
 * goods, searches them by text and updates a product's stock, purchase price and visibility, and
 * each result comes back through a view callback.
 */
package cn.lorrilia.aijia.newui.mine.inventory_query;

import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;
import java.util.List;

public class GoodsListContract {
    public interface View extends BaseContract.BaseView {
        void onError();

        void onQuerySucccess(List<GoodsListBean> goodsInfoBeans);

        void onQueryFailed(String errorMsg);

        void onUpdateStoce(String msg);

        void onUpdateFailed(String msg);

        void onGetGoodsList(ArrayList<GoodsListBean> beans);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void queryList(String merchantCode, String searchText);

        void updateStock(String merchantCode, String productCode, String purchasePrice, String stock, int isVisible);

        void getGoodList(String merchantCode, String categoryCode);
    }
}
