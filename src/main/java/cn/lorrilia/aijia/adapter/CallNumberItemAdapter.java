/*
 * Renders the queue-number list, where type 1 rows are section headers and type 0 rows are
 * tickets. The type string chosen with setType switches ticket rows between a history layout, with
 * status and timestamps, and a live-queue layout, with call, seat and skip buttons. Those buttons
 * are child clicks, so the host reacts through the adapter's child click listener.
 */
package cn.lorrilia.aijia.adapter;

import android.graphics.Color;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.model.CallNumberBean;
import cn.lorrilia.aijia.utils.TimeFormatUtils;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CallNumberItemAdapter extends BaseMultiItemQuickAdapter<CallNumberBean, BaseViewHolder> {

    /**
     * Only the exact value "历史订单" selects the history layout; the default "全部" and any other value
     * give the live-queue layout.
     */
    private String type = "全部";

    public CallNumberItemAdapter(List<CallNumberBean> data) {
        super(data);
        addItemType(1, R.layout.adapter_call_number_type);
        addItemType(0, R.layout.adapter_call_number_item);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CallNumberBean item) {
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.tv_type, item.getItemName());
                break;
            case 0:
                if ("历史订单".equals(type)) {
                    helper.setText(R.id.tv_seq, String.valueOf(helper.getLayoutPosition()));
                    helper.setText(R.id.tv_call_no, item.getDaySeqStr());
                    helper.setText(R.id.tv_people_num, item.getDinnersNum() + "人");
                    // The total wait is shown only when both create and update times are present,
                    // so otherwise the row keeps whatever tv_time text it had.
                    if (item.getCreateDt() != null && item.getUpdateDt() != null) {
                        helper.setText(R.id.tv_time, "共计等待" + TimeFormatUtils.timeDiffForSecond(item.getCreateDt(), item.getUpdateDt()) + "分钟");
                    }
                    // Only statuses "3", "4" and "2" set text and color; any other status leaves
                    // tv_status unchanged.
                    switch (item.getStatus()) {
                        case "3":
                            helper.setText(R.id.tv_status, "已取消");
                            helper.setTextColor(R.id.tv_status, ColorUtils.getColor(R.color.color999));
                            break;
                        case "4":
                            helper.setText(R.id.tv_status, "已过号");
                            helper.setTextColor(R.id.tv_status, Color.parseColor("#F49835"));
                            break;
                        case "2":
                            helper.setText(R.id.tv_status, "已就餐");
                            helper.setTextColor(R.id.tv_status, Color.parseColor("#6B9D31"));
                    }
                    if (item.getTakeTime() != null) {
                        helper.setText(R.id.tv_history_time, TimeFormatUtils.parseLongFormat(item.getTakeTime(), "yyyy/MM/dd HH:mm:ss"));
                    }
                    // setGone(id, true) makes a view visible and false hides it, so history rows
                    // show rl_history and hide all three action buttons.
                    helper.setGone(R.id.rl_history, true);
                    helper.setGone(R.id.tv_call, false);
                    helper.setGone(R.id.tv_repast, false);
                    helper.setGone(R.id.tv_pass_no, false);
                } else {
                    // Positions up to 2 show the layout position itself and later ones show one
                    // less, so position 4 is labelled 3.
                    if (helper.getLayoutPosition() <= 2) {
                        helper.setText(R.id.tv_seq, String.valueOf(helper.getLayoutPosition()));
                    } else {
                        helper.setText(R.id.tv_seq, String.valueOf(helper.getLayoutPosition() - 1));
                    }
                    // An empty latency is shown as "0分钟" rather than a bare unit.
                    helper.setText(R.id.tv_time, StringUtils.isEmpty(item.getLatency()) ? "0分钟" : item.getLatency() + "分钟");

                    helper.setText(R.id.tv_call_no, item.getDaySeqStr());
                    helper.setText(R.id.tv_people_num, item.getDinnersNum() + "人");
                    helper.addOnClickListener(R.id.tv_call).addOnClickListener(R.id.tv_repast).addOnClickListener(R.id.tv_pass_no);
                    helper.setGone(R.id.rl_history, false);
                    helper.setGone(R.id.tv_call, true);
                    helper.setGone(R.id.tv_repast, true);
                    helper.setGone(R.id.tv_pass_no, true);
                }
        }
    }
}
