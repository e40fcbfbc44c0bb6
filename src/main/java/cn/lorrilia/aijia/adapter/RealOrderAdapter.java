/*
 * Shows one row per order with its paid amount, its time of day and an icon chosen from the
 * payment type.
 */
package cn.lorrilia.aijia.adapter;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.newui.order.bean.OrderListBean;
import cn.lorrilia.aijia.utils.PriceUtils;
import cn.lorrilia.aijia.utils.TimeFormatUtils;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RealOrderAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

    public RealOrderAdapter() {
        super(R.layout.adapter_real_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        helper.setText(R.id.tv_amount, PriceUtils.getMoney(false,
                PriceUtils.getDeciaNumber(item.getSumPaid())));
        // getOrderDt is parsed as a long timestamp string and shown as hours and minutes; a
        // non-numeric value makes Long.valueOf throw NumberFormatException.
        helper.setText(R.id.tv_time, TimeFormatUtils.formatStringToLong(Long.valueOf(item.getOrderDt()), "HH:mm"));
        // Any pay type other than "wechat", "alipay" or "cashier", including null or empty, falls
        // to the member-consumption icon.
        String payType = StringUtils.isEmpty(item.getPayType()) ? "" : item.getPayType();
        if ("wechat".equals(payType)) {
            helper.setImageResource(R.id.iv_pay_type, R.mipmap.ic_order_type_wechat);
        } else if ("alipay".equals(payType)) {
            helper.setImageResource(R.id.iv_pay_type, R.mipmap.ic_order_type_alipay);
        } else if ("cashier".equals(payType)) {
            helper.setImageResource(R.id.iv_pay_type, R.mipmap.ic_order_type_cash);
        } else {
            helper.setImageResource(R.id.iv_pay_type, R.mipmap.ic_order_type_mem_consume);
        }

    }
}
