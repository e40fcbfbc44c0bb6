/*
 * Fills one data-table row per statistics entry with its date, paid amount, transaction count and
 * average price.
 */
package cn.lorrilia.aijia.adapter;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.model.HomeDataBean;
import cn.lorrilia.aijia.utils.PriceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DataSheetAdapter extends BaseQuickAdapter<HomeDataBean.StatisticsListBean, BaseViewHolder> {

    public DataSheetAdapter() {
        super(R.layout.adapter_data_sheet);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataBean.StatisticsListBean item) {
        // Drops the first five characters of the checkout date, which leaves month and day for a
        // yyyy-MM-dd string.
        helper.setText(R.id.tv_date, item.getCheckOutDt().substring(5));
        helper.setText(R.id.tv_amount, PriceUtils.getDeciaNumber(item.getSumPaid()));
        helper.setText(R.id.tv_count, item.getNum() + "");
        helper.setText(R.id.tv_jun_price, PriceUtils.getDeciaNumber(item.getSingle()));
    }
}
