/*
 * Shows each reservation's date and time, booker, party size, dish status, deposit, tables and
 * arrival state. The row at the layout position stored in check gets a highlighted background, and
 * setCheck moves the highlight.
 */
package cn.lorrilia.aijia.adapter;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.model.MerchantReserve;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReserveListAdapter extends BaseQuickAdapter<MerchantReserve, BaseViewHolder> {
    /**
     * A layout position; -1 matches no row, so nothing is highlighted until setCheck.
     */
    private int check = -1;

    public ReserveListAdapter() {
        super(R.layout.adapter_reserve_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantReserve item) {
        //设置时间日期星期小时和分钟
        helper.setText(R.id.tvBaseInfo, item.reserveDay + " " + item.reserveWeek + " " + item.reserveHourMinute);

        //设置预订人信息
        helper.setText(R.id.tvNamePhone, item.booker + " " + item.phone);

        //设置人数和是否预定产品
        helper.setText(R.id.tvPeopleCount, "预订人数" + item.personNum + "人  |  预订菜品  ");
        // Only 0 (no dishes ordered) and 1 (dishes ordered) are handled; any other value sets no
        // text or colour here.
        if (item.isOrderDishes == 0) {
            helper.setText(R.id.tvIsOrderProduct, "未点餐");
            helper.setTextColor(R.id.tvIsOrderProduct, ColorUtils.getColor(R.color.colorSettle));
        } else if (1 == item.isOrderDishes) {
            helper.setText(R.id.tvIsOrderProduct, "已点餐");
            helper.setTextColor(R.id.tvIsOrderProduct, ColorUtils.getColor(R.color.secondTextBlack));
        }

        //设置预定信息
        helper.setText(R.id.tvDepositAmount, "  |  订金:" + item.depositAmount);
        helper.setText(R.id.tvTableNum, item.tableNum + "桌");
        // Joins the table number and table name, so a tableNum of 2 and a tableName of A1 give
        // "(已选2:A1)".
        helper.setText(R.id.tvChecked, "(已选" + item.tableNum + ":" + item.tableName + ")");

        //是否到店信息
        switch (item.state) {
            // States 0, 1 and 2 mean not arrived, arrived and cancelled, each with its own colour;
            // the default case changes nothing.
            case 0:
                helper.setText(R.id.tvToStore, "未到店");
                helper.setTextColor(R.id.tvToStore, ColorUtils.getColor(R.color.color_5DAD67));
                break;
            case 1:
                helper.setText(R.id.tvToStore, "已到店");
                helper.setTextColor(R.id.tvToStore, ColorUtils.getColor(R.color.black));
                break;
            case 2:
                helper.setText(R.id.tvToStore, "已取消");
                helper.setTextColor(R.id.tvToStore, ColorUtils.getColor(R.color.colorSettle));
                break;
            default:
                break;
        }

        //选择效果
        if (check == helper.getLayoutPosition()) {
            helper.setBackgroundColor(R.id.rlRoot, ColorUtils.getColor(R.color.titleWhite));
        } else {
            helper.setBackgroundColor(R.id.rlRoot, ColorUtils.getColor(R.color.white));
        }

    }

    /**
     * Redraws every row so that the old highlight is cleared along with the new one being drawn.
     */
    public void setCheck(int check) {
        this.check = check;
        notifyDataSetChanged();
    }
}
