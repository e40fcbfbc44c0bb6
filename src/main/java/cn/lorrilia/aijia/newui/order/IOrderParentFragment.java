/*
 * Shows tabs of order lists over a chosen date range. setPages asks createPages for fresh
 * fragments built from the two date labels, installs them in a new pager adapter, and keeps the
 * selected tab. The range starts as today; picking a date or receiving the refresh event rebuilds
 * every page. Subclasses override createPages to supply other pages and must add to titles in the
 * same order as the fragments.
 */
package cn.lorrilia.aijia.newui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.adapter.CommonFragmentPagerAdapter;
import cn.lorrilia.aijia.newui.order.list.IOrderListFragment;
import cn.lorrilia.aijia.newui.order.list.IOrderOffLineListFragment;
import cn.lorrilia.aijia.newui.order.list.IOrderOnlineListFragment;
import cn.lorrilia.aijia.newui.order.today.TodayOrderFragment;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "订单" tab of MainActivity: a date range (today at first) over pages of order lists. The
 * lists read their range once, when created, so a new range builds new pages.
 */
public class IOrderParentFragment extends Fragment {

    protected TextView tvStartTime;
    protected TextView tvEndTime;
    protected ViewPager viewPager;
    /**
     * Computed once when the fragment is created, so a fragment kept past midnight still treats
     * the earlier day as today.
     */
    protected String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * Cleared and refilled by each setPages; getPageTitle reads it by position, so it needs
     * exactly one entry per fragment, in order.
     */
    protected List<String> titles = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without it EventBus would keep a reference to the
        // destroyed fragment and keep calling onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** A store switch in MainActivity's side menu: the lists load the new store's orders. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        // Any other string posted on the default bus is ignored.
        if ("refresh_sales_list".equals(message)) {
            setPages();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_iorder_parent, container, false);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        viewPager = view.findViewById(R.id.viewPager);
        // Both labels start at today, so the first pages cover today from 00:00:00 to 23:59:59.
        tvStartTime.setText(today);
        tvEndTime.setText(today);
        view.findViewById(R.id.ll_choose_start_time).setOnClickListener(v -> chooseTime(tvStartTime));
        view.findViewById(R.id.ll_choose_end_time).setOnClickListener(v -> chooseTime(tvEndTime));
        ((TabLayout) view.findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        // The pager has no adapter yet at this point, so setPages reads current item 0 and the
        // first tab is shown.
        setPages();
        return view;
    }

    /** The pages for the range start..end ("yyyy-MM-dd HH:mm:ss"); titles is filled alongside. */
    protected List<Fragment> createPages(String start, String end) {
        List<Fragment> fragments = new ArrayList<>();
        titles.add("今日订单");
        // This page ignores the chosen range and always covers the whole of today.
        fragments.add(TodayOrderFragment.newInstance(today + " 00:00:00", today + " 23:59:59", 0));
        titles.add("线上订单");
        fragments.add(IOrderOnlineListFragment.newInstance(start, end));
        titles.add("线下订单");
        fragments.add(IOrderOffLineListFragment.newInstance(start, end));
        titles.add("全部订单");
        // The last argument is 0 when the start label equals today and 1 otherwise; an end date
        // later than today does not change it.
        fragments.add(IOrderListFragment.newInstance(start, end, today.equals(tvStartTime.getText().toString()) ? 0 : 1));
        return fragments;
    }

    protected void setPages() {
        // Read before setAdapter, which resets the pager; restoring it afterwards keeps the user
        // on the same tab, for example tab 2 stays tab 2 after a date change.
        int current = viewPager.getCurrentItem();
        // createPages appends to titles, so without this clear each rebuild would add another set
        // of titles.
        titles.clear();
        // The date-only labels get day-bound times appended, so both labels showing today give
        // today 00:00:00 through today 23:59:59.
        List<Fragment> fragments = createPages(tvStartTime.getText() + " 00:00:00", tvEndTime.getText() + " 23:59:59");
        // A new adapter holds new fragments each time, because the lists read their range only
        // when they are created.
        viewPager.setAdapter(new CommonFragmentPagerAdapter(getChildFragmentManager(), fragments) {
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Every page is kept alive off screen, so switching tabs does not recreate lists or reload
        // them.
        viewPager.setOffscreenPageLimit(fragments.size());
        // ViewPager clamps the index to the last page, so a subclass with fewer pages still lands
        // on a valid tab.
        viewPager.setCurrentItem(current);
    }

    private void chooseTime(TextView target) {
        // The picker always opens on the current date, not on the date already in the label.
        Calendar selectedDate = Calendar.getInstance();
        // Only year, month and day are offered, since the type array turns the time columns off;
        // the chosen Date is cut to yyyy-MM-dd.
        new TimePickerView.Builder(getContext(), (date, v) -> {
            String day = new SimpleDateFormat("yyyy-MM-dd").format(date);
            // The text is yyyy-MM-dd, so comparing the strings compares the days.
            String start = target == tvStartTime ? day : tvStartTime.getText().toString();
            String end = target == tvEndTime ? day : tvEndTime.getText().toString();
            // A start after the end is rejected with a toast and the label is left as it was;
            // equal days pass, giving a one-day range.
            if (start.compareTo(end) > 0) {
                ToastUtils.showLong("开始日期不能大于结束日期");
                return;
            }
            // The label changes only after the check passes, and the pages are then rebuilt for
            // the new range.
            target.setText(day);
            setPages();
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("选择时间")
                .setTitleColor(ContextCompat.getColor(getContext(), R.color.text_black))
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setDate(selectedDate)
                .build()
                .show();
    }
}
