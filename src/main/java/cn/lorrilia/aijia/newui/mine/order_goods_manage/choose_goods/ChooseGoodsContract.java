/*
 * Pairs the presenter's category request, keyed by agent code, with the two view callbacks that
 * receive either the loaded category list or a failure.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.choose_goods;

import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;

public class ChooseGoodsContract {

    public interface Presenter extends BaseContract.BasePresenter<View> {

        void getCategoryData(String agentCode);

    }

    public interface View extends BaseContract.BaseView {
        void onGetCategoryData(ArrayList<GoodsCategoryBean> categoryBeans);

        void onLoadDataFailed();
    }

}
