/*
 * Pairs the history-sales view callbacks, for a loaded ranking list or a failure, with the
 * presenter call that requests one page of rankings for a merchant, date range and product name.
 */
package cn.lorrilia.aijia.newui.goods.sales;

import cn.lorrilia.aijia.newui.goods.bean.GoodsRankBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;

public class HistorySalesContract {
    public interface View extends BaseContract.BaseView{

        void onHistoryLoadData(ArrayList<GoodsRankBean> value);
        void onHistoryLoadFailed();
    }

    public interface Presenter extends BaseContract.BasePresenter<View>{

        void getHistoryData(int page,String merchantCode, String startTime, String endTime, String pName);
    }
}
