/*
 * Lists the order items held in Global.orderItemList, one row per item, showing the name, the unit
 * price times num with the unit 包, and the line total. Both the row count and the row contents
 * read the shared global list directly, so the activity only has to attach the adapter, and
 * changes to that list show up only when rows are bound again.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.already_choose.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.global.Global;
import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;

import java.util.List;

public class AlreadyChooseGoodsAdapter extends RecyclerView.Adapter<AlreadyChooseGoodsAdapter.Holder> {
    private final Context context;
    private List<GoodsListBean> list;

    public AlreadyChooseGoodsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the row layout's own layout params, so the row falls
        // back to the layout manager's default wrap-content size.
        View itemView = View.inflate(context, R.layout.item_already_choose, null);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        List<GoodsListBean> orderItemList = Global.orderItemList;
        holder.mProductNameTv.setText(orderItemList.get(position).productName);
        holder.mUnitPriceAndCountTv.setText("￥" + orderItemList.get(position).normalPrice + "*" + orderItemList.get(position).num + "包");
        // The line total is num times normalPrice, printed as a plain number with no rounding;
        // e.g. num 3 and price 2.5 show ￥7.5.
        holder.mTotalPriceTv.setText("￥" + (orderItemList.get(position).num * orderItemList.get(position).normalPrice));
    }

    @Override
    public int getItemCount() {
        // A null Global.orderItemList counts as zero rows, so onBindViewHolder is never asked to
        // index into it.
        return Global.orderItemList != null ? Global.orderItemList.size() : 0;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_name_tv)
        TextView mProductNameTv;
        @BindView(R.id.unit_price_and_count_tv)
        TextView mUnitPriceAndCountTv;
        @BindView(R.id.total_price_tv)
        TextView mTotalPriceTv;

        public Holder(View itemView) {
            super(itemView);
            // Binds the three row TextViews once per holder, so onBindViewHolder can reuse them
            // for every position.
            ButterKnife.bind(this, itemView);
        }
    }
}
