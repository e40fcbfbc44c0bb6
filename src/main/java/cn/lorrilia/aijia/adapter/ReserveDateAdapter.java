/*
 * Shows one cell per reservation date with its weekday, date label, order count and holiday name.
 * The cell whose date string equals checkDate gets a bottom marker, and setCheck moves that
 * marker.
 */
package cn.lorrilia.aijia.adapter;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.model.DateBean;
import cn.lorrilia.aijia.utils.TimeFormatUtils;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReserveDateAdapter extends BaseQuickAdapter<DateBean, BaseViewHolder> {
    /**
     * Date string of the selected cell, compared with DateBean.getDate(); it stays null until
     * setCheck, so no cell is marked at first.
     */
    private String checkDate;

    public ReserveDateAdapter() {
        super(R.layout.adapter_reserve_date);
    }

    @Override
    protected void convert(BaseViewHolder helper, DateBean item) {
        helper.setText(R.id.tvWeek, item.getWeek());
        // Today shows as "今天"; other days show as month + "月" + day + "日", so month 3 and day 8
        // give "3月8日".
        helper.setText(R.id.tvDate, TimeFormatUtils.isCurToday(item.getDate()) ? "今天" : item.getMonth() + "月" + item.getDay() + "日");
        helper.setText(R.id.tvCount, String.format("%s单", item.getDayNum()));
        helper.setText(R.id.tvFestivals, item.getHolidayName());
        if (!StringUtils.isEmpty(item.getHolidayName())) {
            helper.setVisible(R.id.tvFestivals, true);
        } else {
            helper.setGone(R.id.tvFestivals, false);
        }
        // The count label is shown only for days with at least one reservation.
        if (item.getDayNum() > 0) {
            helper.setVisible(R.id.tvCount, true);
        } else {
            helper.setGone(R.id.tvCount, false);
        }

        if (!StringUtils.isEmpty(checkDate) && checkDate.equals(item.getDate())) {
            helper.setVisible(R.id.viewCheckBottom, true);
        } else {
            helper.setGone(R.id.viewCheckBottom, false);
        }


    }


    /**
     * All cells are redrawn because the previously selected cell must lose its marker as well as
     * the new one gaining it.
     */
    public void setCheck(String date) {
        this.checkDate = date;
        notifyDataSetChanged();
    }
}
