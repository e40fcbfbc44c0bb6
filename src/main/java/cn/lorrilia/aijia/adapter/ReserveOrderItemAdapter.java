/*
 * Lists the ordered goods of a reservation, with each line's name, quantity, line total and
 * practice remark.
 */
package cn.lorrilia.aijia.adapter;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.aijia.utils.PriceUtils;
import cn.lorrilia.aijia.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReserveOrderItemAdapter extends BaseQuickAdapter<GoodsListBean, BaseViewHolder> {
    public ReserveOrderItemAdapter() {
        super(R.layout.adapter_reserve_order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean item) {
        helper.setText(R.id.tvName, item.productName);
        // The quantity is formatted through Utils.getKeepOnePlace and prefixed with "x".
        helper.setText(R.id.tvNum, "x" + Utils.getKeepOnePlace(item.num));

        // A member price of 0 is treated as absent, so the line total uses the normal price. The
        // total is num times the unit price, so num 2 and a normalPrice of 12.5 give 25 before
        // money formatting.
        if (item.memberPrice == 0) {
            helper.setText(R.id.tvPic, PriceUtils.getMoney(false, PriceUtils.getDeciaNumber(item.num * item.normalPrice)));
        } else {
            helper.setText(R.id.tvPic, PriceUtils.getMoney(false, PriceUtils.getDeciaNumber(item.num * item.memberPrice)));
        }
        helper.setText(R.id.tvPractice, "做法 " + item.remark);

    }
}
