/*
 * Contract for a goods list: the presenter loads goods or deletes goods by merchant and goods
 * code, and the view gets the list, onError, or onDeleteSucceed.
 */
package cn.lorrilia.aijia.newui.mine.assistant.book;

import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;

public class IBookGoodsListContract {
    public interface View extends BaseContract.BaseView {
        void onGetGoodsList(ArrayList<GoodsListBean> goodsListBeans);

        void onError();

        void onDeleteSucceed();
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getGoodList(String merchantCode, String goodsCode);

        void deleteGoods(String merchantCode, String goodsCode);
    }
}
