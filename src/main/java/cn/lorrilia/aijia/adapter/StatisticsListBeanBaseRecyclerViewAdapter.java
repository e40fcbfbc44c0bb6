/*
 * Binds home-page statistics rows through the project's BaseRecyclerViewAdapter into
 * item_home_data, one row per StatisticsListBean.
 */
package cn.lorrilia.aijia.adapter;

import android.content.Context;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.model.HomeDataBean;

import java.util.List;

public class StatisticsListBeanBaseRecyclerViewAdapter extends BaseRecyclerViewAdapter<HomeDataBean.StatisticsListBean> {
    public StatisticsListBeanBaseRecyclerViewAdapter(Context context, List<HomeDataBean.StatisticsListBean> data) {
        super(context, R.layout.item_home_data, data);
    }

    @Override
    protected void onBindData(HomeDataBean.StatisticsListBean item, Holder holder, int position) {
        // Runs the base class's binding before setting this row's fields.
        super.onBindData(item, holder, position);
        holder.text(R.id.tv_time, item.getCheckOutDt());
        // Concatenating with an empty string passes each value to holder.text in its string form,
        // whatever type the getter returns.
        holder.text(R.id.tv_sale_count, item.getProductNum() + "");
        holder.text(R.id.tv_sale_amount, item.getSumPaid() + "");
        holder.text(R.id.tv_deal_count, item.getNum() + "");
    }
}
