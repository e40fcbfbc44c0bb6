/*
 * Draws one vertical bar per statistics entry. Each bar's height is scaled from the entry's paid
 * sum against totalRate and the pixel height set through setTotalHeight. Both values must be set
 * before the list binds, since convert reads them on every row.
 */
package cn.lorrilia.aijia.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.model.HomeDataBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BarChartAdapter extends BaseQuickAdapter<HomeDataBean.StatisticsListBean, BaseViewHolder> {

    /**
     * Denominator for every bar height; callers assign it directly before the data is shown.
     */
    public int totalRate = 0;
    private int totalHeight = 0;

    public BarChartAdapter() {
        super(R.layout.adapter_bar_chart);
    }

    public void setTotalHeight(int totalHeight) {
        Log.e(TAG, "setTotalHeight: " + totalHeight);
        this.totalHeight = totalHeight;
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeDataBean.StatisticsListBean item) {
        View view = helper.getView(R.id.view_press);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Height is totalHeight times the entry's share of totalRate, so an entry whose sum equals
        // totalRate fills the full height.
        params.height = (int) (totalHeight * (item.getSumPaid() / totalRate));
        view.setLayoutParams(params);
        Log.e(TAG, "convert: " + item.getSumPaid());
        Log.e(TAG, "convert: " + totalRate);
        // Even and odd layout positions alternate between two bar backgrounds.
        if (helper.getLayoutPosition() % 2 == 0) {
            view.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_bar_chart_press_singular_bg));
        } else {
            view.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_bar_chart_press_double_bg));
        }
    }
}
