/*
 * A full-width popup for choosing how many units of one goods entry to add. The constructor
 * inflates the layout, fills the image, the name and two formatted prices from the bean, and
 * routes the minus, plus and commit controls to onClick. Minus and plus keep the count field and
 * the items list in step, so the list holds count references to the same bean. Commit hands the
 * displayed count text, that list and the product code to the registered listener.
 */
package cn.lorrilia.aijia.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.util.ImageHelper;
import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.aijia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AddGoodsWindow extends PopupWindow implements View.OnClickListener,View.OnTouchListener {
    private Context context;
    private ImageView mHeadIv;
    private TextView mGoodsNameTv;
    private TextView mGoodsPriceTv;
    private TextView mCountTv;
    private TextView mMinusTv;
    private TextView mPlusTv;
    private TextView mUnitPriceTv;
    private ImageView mPurchaseIv;
    private Button mCommitBtn;
    /**
     * Starts at 1 and never drops below it, because minusCount clamps at 1.
     */
    private int count = 1;

    public void setOnViewClickedListener(OnViewClickedListener onViewClickedListener) {
        this.onViewClickedListener = onViewClickedListener;
    }

    public OnViewClickedListener onViewClickedListener;

    /**
     * Holds one entry per selected unit, so its size tracks count. The constructor seeds it with
     * the bean, addCount grows it and minusCount shrinks it. The list itself, not a copy, is what
     * commit passes on.
     */
    private List<GoodsListBean> items = new ArrayList<>();
    private final GoodsListBean goodsListBean;

    public AddGoodsWindow(Context context, GoodsListBean goodsListBean) {
        super(context);
        this.context = context;
        this.goodsListBean = goodsListBean;
        View view = View.inflate(context, R.layout.pop_add_goods, null);
        mHeadIv = (ImageView) view.findViewById(R.id.head_iv);
        mGoodsNameTv = (TextView) view.findViewById(R.id.goods_name_tv);
        mGoodsPriceTv = (TextView) view.findViewById(R.id.goods_price_tv);
        mCountTv = (TextView) view.findViewById(R.id.count_tv);
        mMinusTv = (TextView) view.findViewById(R.id.minus_tv);
        mPlusTv = (TextView) view.findViewById(R.id.plus_tv);
        mUnitPriceTv = (TextView) view.findViewById(R.id.unit_price_tv);
        mPurchaseIv = (ImageView) view.findViewById(R.id.purchase_iv);
        mCommitBtn = (Button) view.findViewById(R.id.commit_btn);

        items.add(goodsListBean);
        ImageHelper.load(mHeadIv, goodsListBean.smallImg);
        mGoodsNameTv.setText(goodsListBean.productName);
        // Both prices use the pattern 0.00, so a normalPrice of 12.5 is shown as 12.50. This field
        // also carries a label prefix.
        mGoodsPriceTv.setText("参考进货价：" + Utils.setFormat("0.00", String.valueOf(goodsListBean.normalPrice)));
        mUnitPriceTv.setText(Utils.setFormat("0.00", String.valueOf(goodsListBean.normalPrice)));
        mCountTv.setText(count + "");
        mMinusTv.setOnClickListener(this);
        mPlusTv.setOnClickListener(this);
        mCommitBtn.setOnClickListener(this);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take touches and key events such as back while it is
        // shown.
        setFocusable(true);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(context,R.color.transparent));
        // 设置弹出窗口的背景
        setBackgroundDrawable(dw);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.minus_tv:
                minusCount(goodsListBean);
                break;
            case R.id.plus_tv:
                addCount(goodsListBean);
                break;
            case R.id.commit_btn:
                // The count is read back from the text field, which every count change rewrites,
                // so it is the current count as a string.
                String count = mCountTv.getText().toString().trim();
                // With no listener registered, commit does nothing and the popup stays open.
                if (onViewClickedListener != null) {
                    onViewClickedListener.onCommitViewClicked(view, count, items, goodsListBean.productCode);
                }
                break;
            default:
                break;
        }
    }

    private void addCount(GoodsListBean goodsListBean) {
        count++;
        mCountTv.setText(count + "");
        items.add(goodsListBean);
    }


    private void minusCount(GoodsListBean goodsListBean) {
        // At count 1, minus only rewrites the field and the items list keeps its single entry.
        // Above 1, List.remove drops one matching element, so count 3 with three entries becomes 2
        // and 2.
        if (count <= 1) {
            count = 1;
        } else {
            count--;
            items.remove(goodsListBean);
        }
        mCountTv.setText(count + "");
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    public interface OnViewClickedListener {
        void onCommitViewClicked(View view, String count, List<GoodsListBean> itemsList, String productCode);
    }
}
