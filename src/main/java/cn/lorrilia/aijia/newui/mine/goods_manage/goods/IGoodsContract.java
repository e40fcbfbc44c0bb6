/*
 * Declares the callbacks the presenter uses to report load failure, save success, the uploaded
 * image URL and the category list, and a presenter that loads categories for a merchant code.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.goods;

import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;

public class IGoodsContract {
    public interface View extends BaseContract.BaseView {
        void onLoadDataFailed();

        void onModifySucceed();

        void onUploadSmallImageSucceed(String goodsSmallImageUrl);

        void onGetCategoryData(ArrayList<GoodsCategoryBean> goodsCategoryBeans);
    }

    public interface Presenter extends BaseContract.BasePresenter<IGoodsContract.View> {
        void getCategoryData(String merchantCode);
    }
}
