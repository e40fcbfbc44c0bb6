/*
 * Shows the answer options of a choice question. Before the question is finished, each option
 * shows its letter. Once it is finished, the correct option shows a tick icon and a wrongly chosen
 * one shows an error icon.
 */
package cn.lorrilia.aijia.adapter;

import android.widget.TextView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.model.ChoiceAnswerBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChoiceQuestionAdapter extends BaseQuickAdapter<ChoiceAnswerBean, BaseViewHolder> {

    public ChoiceQuestionAdapter(List<ChoiceAnswerBean> list) {
        super(R.layout.adapter_choice_answer_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceAnswerBean item) {
        TextView textView = helper.getView(R.id.textView);
        // After finishing, the correct answer wins over the chosen state, and unchosen wrong
        // options fall back to the gray letter circle.
        if (item.isFinish()) {
            if (item.getIsTrue() == 1) {
                textView.setBackgroundResource(R.mipmap.ic_correct);
                textView.setText("");
            } else {
                if (item.isChoose()) {
                    textView.setBackgroundResource(R.mipmap.ic_error);
                    textView.setText("");
                } else {
                    textView.setBackgroundResource(R.drawable.gray_circle_shape);
                    textView.setText(getChoiceNum(helper.getAdapterPosition()));
                }
            }
        } else {
            textView.setBackgroundResource(R.drawable.gray_circle_shape);
            textView.setText(getChoiceNum(helper.getAdapterPosition()));
        }
        helper.setText(R.id.tv_content, item.getAnswer());
    }

    /**
     * Maps positions 0 to 6 to letters A to G, so position 2 gives "C"; any higher index gives an
     * empty label.
     */
    private String getChoiceNum(int index) {
        String[] data = new String[]{"A", "B", "C", "D", "E", "F", "G"};
        if (index < 7) {
            return data[index];
        } else {
            return "";
        }
    }
}
