/*
 * Tabbed screen listing queue entries per table area. It fetches the store's areas by merchant
 * code and builds a tab list of "全部" with the sum of all area counts, then each area, then "历史订单"
 * with count -1. Each entry becomes one CallNumberFragment and one custom tab. A tab listener and
 * a page listener keep the TabLayout and ViewPager pointing at the same index. String events
 * "lineUpType#Dine" and "lineUpType#Pass" fetch again and update only the counts shown in the
 * tabs.
 */
package cn.lorrilia.aijia.newui.home.call;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.adapter.CommonFragmentPagerAdapter;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.model.CallTableBean;
import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.baselibrary.base.BaseSimpleActivity;

import com.google.android.material.tabs.TabLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CallNumberActivity extends BaseSimpleActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Entry i backs tab i and pager page i. A successful fetch rebuilds it from scratch.
     */
    private List<CallTableBean> tabTitles = new ArrayList<>();
    /**
     * Filled only by setTabData, one fragment per entry in tabTitles.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, CallNumberActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();

        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void initView() {
        queryTableList(true);
    }

    @Override
    protected void initListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reads the tab's custom view built in setTabData, colours the selected tab and
                // jumps to its page without animation.
                TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_title);
                TextView tvNum = tab.getCustomView().findViewById(R.id.tv_num);
                tvTitle.setTextColor(Color.parseColor("#039083"));
                tvNum.setTextColor(Color.parseColor("#039083"));
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvTitle = tab.getCustomView().findViewById(R.id.tv_title);
                TextView tvNum = tab.getCustomView().findViewById(R.id.tv_num);
                tvTitle.setTextColor(ContextCompat.getColor(CallNumberActivity.this, R.color.color999));
                tvNum.setTextColor(ContextCompat.getColor(CallNumberActivity.this, R.color.color999));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes. select() then runs
                // onTabSelected, which recolours the tab and sets the pager to the page it is
                // already on.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that events posted after the screen closes no longer reach this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void queryTableList(boolean isInit) {
        // The merchant code comes from the saved store info and is the only request parameter.
        String merchantCode = StoreHelper.instance(CallNumberActivity.this).getStoreInfo().getMerchantCode();
        RequestBody body = ParamsUtils.getInstance().params("merchantCode", merchantCode).getRequestBody();
        NetWorkUtils.getService().queryCallTable(
                body
        ).compose(new SchedulerProvider().applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(data -> {
                    tabTitles.clear();
                    // An empty or missing area list still yields the two fixed tabs, with a count
                    // of 0 for all areas.
                    if (data == null || data.size() == 0) {
                        tabTitles.add(new CallTableBean("", "全部", 0));
                        tabTitles.add(new CallTableBean("", "历史订单", -1));
                    } else {
                        // The first tab shows the sum over all areas. For example, areas with 3
                        // and 5 waiting give "全部 (8)", and four tabs: All, the two areas, and
                        // History.
                        int total = 0;
                        for (CallTableBean item : data) {
                            total += item.getQueueNum();
                        }
                        tabTitles.add(new CallTableBean("", "全部", total));
                        tabTitles.addAll(data);
                        tabTitles.add(new CallTableBean("", "历史订单", -1));
                    }

                    // Only the first load builds fragments and tabs. Later loads reuse the
                    // existing tabs and change only their count text.
                    if (isInit) {
                        setTabData();
                    } else {
                        // Updates text only, and only while the tab count matches the tabs that
                        // were built.
                        if (tabLayout.getTabCount() == tabTitles.size()) {
                            for (int i = 0; i < tabTitles.size(); i++) {
                                TextView tvNum = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_num);
                                tvNum.setText("(" + tabTitles.get(i).getQueueNum() + ")");
                            }
                        }
                    }

                }, throwable -> {
                    if (!isInit) return; // a failed count refresh keeps the tabs already built
                    // On the first load tabTitles is still empty here, because only a successful
                    // fetch clears it, so exactly the two fixed tabs are built.
                    tabTitles.add(new CallTableBean("", "全部", 0));
                    tabTitles.add(new CallTableBean("", "历史订单", -1));
                    setTabData();
                });
    }

    /**
     * Appends to fragmentList and tabLayout without clearing them, so it runs once, from the first
     * load.
     */
    private void setTabData() {
        for (int i = 0; i < tabTitles.size(); i++) {
            fragmentList.add(CallNumberFragment.newInstance(tabTitles.get(i)));
        }
        // Keeps every page in memory, so switching between tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragmentList) {
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position).getAreaName();
            }
        });

        for (int i = 0; i < tabTitles.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_call_tab, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvNum = view.findViewById(R.id.tv_num);
            tvTitle.setText(tabTitles.get(i).getAreaName());
            tvNum.setText("(" + tabTitles.get(i).getQueueNum() + ")");
            // A count of -1 hides the count; only the history tab is given that value.
            if (-1 == tabTitles.get(i).getQueueNum()) {
                tvNum.setVisibility(View.GONE);
            } else {
                tvNum.setVisibility(View.VISIBLE);
            }
            // Tab 0 starts in the selected colour to match the pager, which opens on page 0.
            tvTitle.setTextColor(i == 0 ? Color.parseColor("#039083") : ContextCompat.getColor(this, R.color.color999));
            tvNum.setTextColor(i == 0 ? Color.parseColor("#039083") : ContextCompat.getColor(this, R.color.color999));
            tabLayout.addTab(tabLayout.newTab().setCustomView(view));
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_call_number;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if ("lineUpType#Dine".equals(event) || "lineUpType#Pass".equals(event)) {
            queryTableList(false);
        }
    }
}
