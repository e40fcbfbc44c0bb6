/*
 * Shows the goods already chosen for an order. On each resume it reads a goods map from the
 * launching intent into Global.mMap, shows or hides the empty view, writes a summary of kinds,
 * pieces and price, and attaches a list adapter that reads Global.orderItemList directly.
 * Global.mMap and Global.orderItemList are state shared with other screens; the kind and piece
 * counts come from orderItemList, while the price comes from the map's lists. Tapping the
 * place-order button forwards Global.mMap to PlaceOrderActivity and closes this screen.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.already_choose;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.global.Global;
import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.already_choose.adapter.AlreadyChooseGoodsAdapter;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.place_order.PlaceOrderActivity;
import cn.lorrilia.aijia.utils.Utils;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AlreadyChooseActivity extends BaseMvpActivity<AlreadyChoosePresenter> implements AlreadyChooseContract.View {
    private static final String TAG = AlreadyChooseActivity.class.getSimpleName();
    /**
     * Flattened copy of every goods list in Global.mMap, rebuilt on each resume and used only for
     * the price total.
     */
    private List<GoodsListBean> list = new ArrayList<>();
    private AlreadyChooseGoodsAdapter mAlreadyChooseAdapter;

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.already_choose_goods_rv)
    RecyclerView mAlreadyChooseGoodsRv;
    @BindView(R.id.ll_empty_view)
    LinearLayout mLlEmptyView;
    @BindView(R.id.total_count_tv)
    TextView mTotalCountTv;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_already_choose;
    }

    @Override
    protected void initView() {
        // Pads the top bar for the status bar before the rest of the screen is shown.
        initStatusBar();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void requestData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Global.mMap is reassigned from the intent extra on every resume; if the extra is absent,
        // getSerializableExtra gives null and the empty view is shown.
        Intent intent = getIntent();
        Global.mMap = (Map<String, List<GoodsListBean>>) intent.getSerializableExtra("mMap");
        int totalCount = 0;
        double totalPrice = 0;
        // A null map and an empty map take the same branch, and in that case the summary text
        // keeps whatever it already showed.
        if (Global.mMap != null && Global.mMap.size() > 0) {
            mLlEmptyView.setVisibility(View.GONE);
            // The piece count comes from Global.orderItemList, so that list must be non-null
            // whenever the map has entries or this loop throws; e.g. items with
            // alreadyChooseNumber 2 and 3 give totalCount 5.
            for (GoodsListBean i : Global.orderItemList) {
                totalCount += i.alreadyChooseNumber;
            }
            // Cleared first because onResume runs repeatedly; without this, each resume would
            // append the map's goods again and grow the price total.
            list.clear();
            for (Map.Entry<String, List<GoodsListBean>> i : Global.mMap.entrySet()) {
                list.addAll(i.getValue());
            }

            // Sums normalPrice per bean in the flattened list; e.g. beans priced 1.5 and 2 give
            // totalPrice 3.5 before it is formatted with the pattern 0.00.
            for (GoodsListBean i : list) {
                totalPrice += i.normalPrice;
            }
            // The text is the size of orderItemList followed by 种, then totalCount followed by 件,
            // then the formatted price followed by 元.
            mTotalCountTv.setText("" + Global.orderItemList.size() + "种" + totalCount + "件" + " ￥" + Utils.setFormat("0.00", String.valueOf(totalPrice)) + "元");
        } else {
            mLlEmptyView.setVisibility(View.VISIBLE);
        }
        // A new adapter and layout manager are created on every resume; the adapter is given no
        // data because it reads Global.orderItemList itself.
        mAlreadyChooseAdapter = new AlreadyChooseGoodsAdapter(getApplicationContext());
        mAlreadyChooseGoodsRv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAlreadyChooseGoodsRv.setAdapter(mAlreadyChooseAdapter);

        // Pull-to-refresh only stops the spinner at once; nothing is reloaded.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected AlreadyChoosePresenter bindPresenter() {
        // The activity passes itself to the presenter as its LifecycleOwner.
        return new AlreadyChoosePresenter(this);
    }

    @Override
    public void onLoadDataFailed() {
    }

    // 初始化沉浸式状态栏
    private void initStatusBar() {
        // 5.0版本及以上才支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // These params are changed in place below; their height grows by the same amount that
            // is added as top padding.
            ViewGroup.LayoutParams mLayoutParams = mLlTop.getLayoutParams();
            // 获取状态栏高度
            int statusBarHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, statusBarHeight, 0, 0);    // 沉浸式状态栏
            // The extra height matches the new top padding, so the bar's content keeps its
            // original height below the status bar.
            mLayoutParams.height = mLayoutParams.height + statusBarHeight;
        }
    }

    /**
     * Only place_order_btn is handled. putExtra needs a Serializable, so the map object must
     * really be one or the cast throws ClassCastException.
     */
    @OnClick({R.id.place_order_btn})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.place_order_btn:
                intent.setClass(getApplicationContext(), PlaceOrderActivity.class);
                intent.putExtra("mMap", (Serializable) Global.mMap);
                startActivity(intent);
                // Calling finish after startActivity removes this screen from the back stack, so
                // going back from the order page skips it.
                finish();
        }
    }
}
