/*
 * Draws horizontal bars for each statistics entry in one of two modes: turnover (type 1) or
 * transaction count (type 2). A bar's width is the entry's share of the matching public total,
 * scaled to 190dp. The totals must be assigned before the list binds.
 */
package cn.lorrilia.aijia.adapter;

import android.view.View;
import android.view.ViewGroup;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.model.HomeDataBean;
import cn.lorrilia.aijia.utils.PriceUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChartAdapter extends BaseQuickAdapter<HomeDataBean.StatisticsListBean, BaseViewHolder> {

    private int type = 1; // 1 营业额 2 交易笔数
    /**
     * Denominators for the two modes; yyeAmount scales turnover bars and jybsCount scales count
     * bars.
     */
    public int yyeAmount = 0, jybsCount = 0;

    public ChartAdapter() {
        super(R.layout.adapter_chart);
    }

    public void setType(int type) {
        this.type = type;
        // Switching the mode rebinds every row so the labels and widths follow the new type.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataBean.StatisticsListBean item) {
        if (!StringUtils.isEmpty(item.getCheckOutDt()))
            helper.setText(R.id.tv_date, item.getCheckOutDt().substring(5));
        View viewPress = helper.getView(R.id.view_press);
        if (1 == type) {
            helper.setText(R.id.tv_end, PriceUtils.getMoney(false, PriceUtils.getDeciaNumber(item.getSumPaid())));
            ViewGroup.LayoutParams params = viewPress.getLayoutParams();
            // Width is sumPaid divided by yyeAmount, times 190dp converted to pixels.
            params.width = (int) (((item.getSumPaid() / yyeAmount) * SizeUtils.dp2px(190)));
            viewPress.setLayoutParams(params);
        } else {
            helper.setText(R.id.tv_end, item.getNum() + "笔");
            ViewGroup.LayoutParams params = viewPress.getLayoutParams();
            // The count is cast to double so the share keeps its fraction: 3 of a jybsCount of 12
            // gives 0.25 × dp2px(190).
            params.width = (int) ((((double) (item.getNum()) / jybsCount) * SizeUtils.dp2px(190)));
            viewPress.setLayoutParams(params);
        }
    }
}
