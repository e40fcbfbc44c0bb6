/*
 * Declares the view and presenter interfaces for the goods list screen. The presenter loads a
 * category's products, deletes one product and searches by product name, and each outcome comes
 * back through the matching view callback.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.list;

import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;
import java.util.List;

public class IGoodsListContract {

    public interface View extends BaseContract.BaseView {

        void onGetGoodsList(ArrayList<GoodsListBean> goodsListBeans);

        void onError();

        void onDeleteSucceed();

        void onQuerySucccess(List<GoodsListBean> lists);

        void onQueryFailed(String displayMessage);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {

        void getGoodList(String shopId, String position);

        void deleteGoods(String shopId, String goodsId);

        void queryList(String merchantCode, String productName);
    }

}
