/*
 * Shows the day label under each bar by taking the checkout date from index 8 onward and appending
 * "日", which leaves the day part of a yyyy-MM-dd string.
 */
package cn.lorrilia.aijia.adapter;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.model.HomeDataBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BarChartDateAdapter extends BaseQuickAdapter<HomeDataBean.StatisticsListBean, BaseViewHolder> {

    public BarChartDateAdapter() {
        super(R.layout.adapter_bar_chart_date);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataBean.StatisticsListBean item) {
        helper.setText(R.id.tv_date, item.getCheckOutDt().substring(8) + "日");
    }
}
