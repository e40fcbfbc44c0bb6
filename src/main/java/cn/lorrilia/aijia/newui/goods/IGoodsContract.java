/*
 * Declares the calls between today's sales ranking screen and its presenter.
 */
package cn.lorrilia.aijia.newui.goods;

import cn.lorrilia.aijia.newui.goods.bean.GoodsRankBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;

/**
 * Pairs today's sales ranking screen with its presenter.
 */
public class IGoodsContract {
    public interface View extends BaseContract.BaseView {

        void onTodayLoadData(ArrayList<GoodsRankBean> value);

        void onToadyLoadFailed();
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * IGoodsFragment passes today's 00:00:00 and 23:59:59 as the time bounds and its search
         * text as pName.
         */
        void getData(int page, String merchantCode, String startTime, String endTime, String pName);
    }
}
