/*
 * Sets up the person-picking screen. initView fits the top bar below the status bar, takes the
 * title from the "from" intent extra and shows the empty view. The contract's onGetStore callback
 * and the lifecycle hooks have empty bodies here.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.choose_person;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;

/**
 * 功能描述：选择制单人/选择经手人页面
 */
public class ChoosePersonActivity extends BaseMvpActivity<ChoosePersonPresenter> implements ChoosePersonContract.View {

    @BindView(R.id.ll_empty_view)
    LinearLayout mLlEmptyView;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Log tag for the debug line in initView.
     */
    private static final String TAG = "ChoosePersonActivity";
    /**
     * Value of the "from" extra: "1" selects the 经手人 title, and any other value or a missing extra
     * selects the 制单人 title.
     */
    private String from;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_person;
    }

    @Override
    protected ChoosePersonPresenter bindPresenter() {
        return new ChoosePersonPresenter(this);
    }

    @Override
    protected void initView() {
        setFullScreen();
        from = getIntent().getStringExtra("from");
        Log.d(TAG, "initView: " + from);
        if (from != null && from.equals("1")) {
            mTvTitle.setText("选择经手人");
        } else {
            mTvTitle.setText("选择制单人");
        }
        mLlEmptyView.setVisibility(View.VISIBLE);




    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
    /**
     * On Lollipop and later, the status bar height is added both as top padding and to the bar's
     * height. For example, a 48 px bar with a 24 px status bar becomes 72 px tall with 24 px of
     * top padding, keeping 48 px for the content.
     */
    private void setFullScreen() {
        // pad the top bar by the status bar height
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = mLlTop.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, statusBarHeight, 0, 0);
            layoutParams.height = layoutParams.height + statusBarHeight;
        }

    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    public void onGetStore(ArrayList<StoreInfoBean> mTagSelectBeans) {

    }

    @Override
    protected void requestData() {

    }
}
