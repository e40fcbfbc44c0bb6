/*
 * Shows stock detail records on two swipeable pages, today's and past, under a tab strip. initData
 * builds both fragments into fragmentList. initView then gives that list to a pager adapter and
 * links the tab strip to the pager, so tab labels come from titles by position. fragmentList must
 * therefore be filled before initView runs. Tapping the back button closes the screen.
 */
package cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.details;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.adapter.CommonFragmentPagerAdapter;
import cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.details.before.HistoryStockDetailFragment;
import cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.details.today.TodayStockDetailFragment;
import cn.lorrilia.baselibrary.base.BaseSimpleActivity;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class StockDetailsQueryActivity extends BaseSimpleActivity {


    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    //tab标题
    String[] titles = {"今日明细", "往期明细"};
    /**
     * Holds the pages in display order: index 0 is the today fragment, index 1 the history
     * fragment. getPageTitle reads titles by the same position, so adding a page without adding a
     * title would throw ArrayIndexOutOfBoundsException.
     */
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    protected void initTitleBar() {

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_stock_details_query;
    }


    @Override
    protected void initData() {
        // The order of the two add calls below sets the page order, and that order must match the
        // order of titles.
        TodayStockDetailFragment todayStockDetailFragment = new TodayStockDetailFragment();
        HistoryStockDetailFragment historyStockDetailFragment = new HistoryStockDetailFragment();
        fragmentList.add(todayStockDetailFragment);
        fragmentList.add(historyStockDetailFragment);

    }


    @Override
    protected void initView() {
        // The adapter overrides getPageTitle so the tab strip can pull each label from titles by
        // page index.
        viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragmentList) {
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The limit equals the page count (2), so both fragments stay alive while swiping and the
        // history page keeps its loaded rows and date filters.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // This must come after setAdapter, because the tab strip builds its tabs from the
        // adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * On API 21 and above, pads ll_top by the status bar height and grows its height by the same
     * amount. For example, a 48px bar with a 24px status bar gets 24px top padding and a height of
     * 72px.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams mLayoutParams = ll_top.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            ll_top.setPadding(0, statusBarHeight, 0, 0);
            mLayoutParams.height = mLayoutParams.height + statusBarHeight;
        }
    }


    @Override
    protected void initListener() {

    }


    /**
     * Only back_iv is bound to this handler, so the id check always matches and the activity
     * finishes.
     */
    @OnClick({R.id.back_iv})
    public void OnViewClicked(final View view) {
        if (view.getId() == R.id.back_iv) {
            finish();
        }
    }


}
