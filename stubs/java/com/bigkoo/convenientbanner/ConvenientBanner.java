// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner): a ViewPager of the given items, one
// page per item made by the caller's holders, with a row of indicator dots, taps reported by
// position, and timed turning to the next page (back to the first only when looping).
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {
    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    public interface CBViewHolderCreator<T> {
        Holder<T> createHolder();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final ViewPager pager;
    private final LinearLayout indicator;
    private List<T> items = new ArrayList<>();
    private int[] indicatorIds;
    private OnItemClickListener clickListener;
    private boolean canLoop = true;
    private long turningTime;
    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            int next = pager.getCurrentItem() + 1;
            if (next < items.size() || canLoop) {
                pager.setCurrentItem(next < items.size() ? next : 0);
            }
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager);
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator<T> creator, List<T> data) {
        items = data;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Holder<T> holder = creator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, items.get(position));
                view.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onItemClick(position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showIndicator();
        return this;
    }

    public ConvenientBanner<T> setPageIndicator(int[] ids) {
        indicatorIds = ids;
        showIndicator();
        return this;
    }

    /** The dots sit centred at the bottom, the only alignment asked for. */
    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        // The align argument is ignored, unlike the library, which sets the dot row's layout rules
        // from it. CENTER_HORIZONTAL is the only constant here, and the dots are already centred.
        return this;
    }

    private void showIndicator() {
        indicator.removeAllViews();
        for (int i = 0; indicatorIds != null && i < items.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(indicatorIds[i == pager.getCurrentItem() ? 1 : 0]);
            dot.setPadding(5, 5, 5, 5);
            indicator.addView(dot);
        }
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
        return this;
    }

    public ConvenientBanner<T> startTurning(long time) {
        turningTime = time;
        removeCallbacks(turning);
        postDelayed(turning, time);
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public void setcurrentitem(int index) {
        pager.setCurrentItem(index, false);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turning);
        super.onDetachedFromWindow();
    }
}
