/*
 * Declares the contract between the goods-management screen and its presenter. The presenter
 * fetches categories for a merchant code, and the view receives either the list or a failure
 * notice.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage;

import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;

/**
 * 作用描述：商品类目
 */
public class IGoodsManagerContract {

    public interface View extends BaseContract.BaseView {

        /**
         * 商品分类数据
         *
         * @param list
         */
        public void onGetCategoryData(ArrayList<GoodsCategoryBean> list);

        /**
         * Called when the category request fails, so the view can choose between its cached
         * content and the failure view.
         */
        void onLoadDataFailed();
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * 获取商品分类数据
         */
        public void getCategoryData(String merchantCode);
    }
}
