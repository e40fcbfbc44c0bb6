package cn.lorrilia.aijia.newui.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.lorrilia.aijia.newui.order.list.IOrderChargeListFragment;
import cn.lorrilia.aijia.newui.order.list.IOrderConsumeListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Member records over a date range: recharges and consumptions, as two pages. Hosted by
 * GeneralFragmentContainerActivity; the bundle of createDataBundle picks the first page.
 */
public class IMemberOrderFragment extends IOrderParentFragment {
    private static final String ARG_TYPE = "type";
    /** type 153 (会员充值) opens on the recharges, 136 (会员消费) on the consumptions. */
    public static Bundle createDataBundle(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, type);
        return bundle;
    }

    @Override
    protected List<Fragment> createPages(String start, String end) {
        List<Fragment> fragments = new ArrayList<>();
        titles.add("会员充值");
        fragments.add(IOrderChargeListFragment.newInstance(start, end));
        titles.add("会员消费");
        fragments.add(IOrderConsumeListFragment.newInstance(start, end));
        return fragments;
    }

    @Override
    protected void setPages() {
        boolean first = viewPager.getAdapter() == null;
        super.setPages();
        if (first && getArguments() != null && getArguments().getInt(ARG_TYPE) == 136) {
            viewPager.setCurrentItem(1);
        }
    }
}
