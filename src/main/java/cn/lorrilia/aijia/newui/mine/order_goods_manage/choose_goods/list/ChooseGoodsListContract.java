/*
 * Declares the two sides of the goods-list screen. The presenter loads goods for an agent and
 * category, or deletes one. It answers through the view's three callbacks.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.choose_goods.list;

import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;

public class ChooseGoodsListContract {
    public interface View extends BaseContract.BaseView {
        void onGetGoodsList(ArrayList<GoodsListBean> mTagSelectBeans);

        void onError();

        void onDeleteSucceed();
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getGoodList(String agetnCode, String categoryCode);

        void deleteGoods(String merchantCode, String productCode);
    }
}
