/*
 * Builds a two-page ViewPager with tabs labelled from titles: today's ranking first, then the
 * date-range ranking.
 */
package cn.lorrilia.aijia.newui.goods.sales;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.adapter.CommonFragmentPagerAdapter;
import cn.lorrilia.aijia.newui.goods.IGoodsFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The "销量" tab of MainActivity: today's ranking and the ranking over a date range, as two pages.
 */
public class ISalesFragment extends Fragment {

    /**
     * Titles are matched by index to the fragments list, so both must keep the same order and
     * length.
     */
    String[] titles = {"今日销量", "历史销量"};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_isales, container, false);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new IGoodsFragment());
        fragments.add(new HistorySalesFragment());
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        viewPager.setAdapter(new CommonFragmentPagerAdapter(getChildFragmentManager(), fragments) {
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) view.findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        return view;
    }
}
