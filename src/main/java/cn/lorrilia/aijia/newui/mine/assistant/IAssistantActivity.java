/*
 * Shows the merchant's table areas as tabs, with one table fragment per area plus a leading
 * all-areas tab. initView asks the presenter for the area list using the stored merchant code, and
 * onGetTableCategoryList builds the fragments and the pager from the result. A local
 * order-succeeded broadcast, registered in onCreate and removed in onDestroy, makes the page in
 * view reload its data. The is_check_table extra is passed to every fragment.
 */
package cn.lorrilia.aijia.newui.mine.assistant;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.adapter.CommonFragmentPagerAdapter;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.newui.mine.assistant.book.receiver.OrderSucceedReceiver;
import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.TableCategoryBean;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class IAssistantActivity extends BaseMvpActivity<IAssistantPresenter> implements IAssistantContract.View, OrderSucceedReceiver.onOrderCommittedListener {
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Index i holds the fragment for index i of tableCategoryBeans. It stays null until the area
     * list arrives.
     */
    ArrayList<IAssistantTableFragment> fragmentList;
    private ArrayList<TableCategoryBean> tableCategoryBeans;
    /**
     * Set from the is_check_table extra in initData, and false when the intent has no extras.
     */
    private boolean isCheckTable = false;

    private OrderSucceedReceiver orderSucceedReceiver;

    public static void start(Context context) {
        Intent intent = new Intent(context, IAssistantActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The receiver calls back onOrderSucceed. It is registered before super.onCreate and must
        // be unregistered in onDestroy.
        orderSucceedReceiver = new OrderSucceedReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(orderSucceedReceiver, new IntentFilter(OrderSucceedReceiver.ACTION_ORDER_SUCCEED));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initStatusBar();
        getData();
    }

    private void getData() {
        // Needs store info already saved through StoreHelper, whose merchant code selects the
        // areas.
        mPresenter.getTableCategoryList(StoreHelper.instance(this).getStoreInfo().getMerchantCode());
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 获取状态栏高度
            ViewGroup.LayoutParams linearParams = mLlTop.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, statusBarHeight, 0, 0);
            linearParams.height += statusBarHeight;
        }
    }

    @Override
    protected void initData() {
        if (getIntent().getExtras() != null) {
            isCheckTable = getIntent().getExtras().getBoolean("is_check_table");
        }
    }

    @Override
    protected IAssistantPresenter bindPresenter() {
        return new IAssistantPresenter(this);
    }


    @Override
    public void onDeleteSucceed() {
    }

    @Override
    public void onGetTableCategoryList(ArrayList<TableCategoryBean> tableCategoryBeans) {
        this.tableCategoryBeans = tableCategoryBeans;
        // Inserts the all-areas entry, with an empty id, at position 0 of the received list
        // itself. A response of two areas therefore gives three tabs, and every server index
        // shifts up by one.
        tableCategoryBeans.add(0, new TableCategoryBean("", "全部"));

        fragmentList = new ArrayList<>();
        for (TableCategoryBean category : tableCategoryBeans) {
            fragmentList.add(IAssistantTableFragment.newInstance(category, isCheckTable));
        }
        viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragmentList) {
            @Override
            public CharSequence getPageTitle(int position) {
                // Titles come from the same list the fragments were built from, so tab i names the
                // area of fragment i.
                return IAssistantActivity.this.tableCategoryBeans.get(position).getTableAreaName();
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onGetCategoryData(ArrayList<GoodsCategoryBean> list) {

    }

    @Override
    public void onLoadDataFailed() {

    }

    @Override
    public void onOrderSucceed() {
        if (fragmentList != null) {
            fragmentList.get(viewPager.getCurrentItem()).notifyRefreshData();
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(orderSucceedReceiver);
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_iassistant;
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

}
