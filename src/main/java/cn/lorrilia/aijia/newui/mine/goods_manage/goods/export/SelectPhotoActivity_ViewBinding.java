/*
 * Connects SelectPhotoActivity to its layout. The constructor finds the two tab views, the grid,
 * the search box and the right-hand text view and stores them on the activity. Clicks on the two
 * tabs and on tv_right go to onViewClicked with the clicked view, through debounced listeners.
 * Each clickable view is also kept in a field so that unbind can clear its listener. unbind nulls
 * the activity's fields and the listeners, and a second call throws IllegalStateException.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.goods.export;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class SelectPhotoActivity_ViewBinding implements Unbinder {

    private SelectPhotoActivity target;
    private View view7f080260;
    private View view7f080268;
    private View view7f0804f0;

    public SelectPhotoActivity_ViewBinding(SelectPhotoActivity target) {
        // The window's decor view is the root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SelectPhotoActivity_ViewBinding(final SelectPhotoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView checks that the view exists and castView checks its type; the
        // description string names both the field and the method in any failure.
        view = Utils.findRequiredView(source, R.id.m_banner_tv, "field 'mBannerTv' and method 'onViewClicked'");
        target.mBannerTv = Utils.castView(view, R.id.m_banner_tv, "field 'mBannerTv'", TextView.class);
        view7f080260 = view;
        // The clicked view is passed through to onViewClicked, which picks its action by the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_detail_tv, "field 'mDetailTv' and method 'onViewClicked'");
        target.mDetailTv = Utils.castView(view, R.id.m_detail_tv, "field 'mDetailTv'", TextView.class);
        view7f080268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.m_search_et, "field 'mSearchEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mRightTv' and method 'onViewClicked'");
        target.mRightTv = Utils.castView(view, R.id.tv_right, "field 'mRightTv'", TextView.class);
        view7f0804f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectPhotoActivity target = this.target;
        // target is cleared before the fields, so a repeat call hits the check above and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBannerTv = null;
        target.mDetailTv = null;
        target.recyclerView = null;
        target.mSearchEt = null;
        target.mRightTv = null;

        // Removing the listeners lets go of the anonymous listeners, which hold the activity.
        view7f080260.setOnClickListener(null);
        view7f080260 = null;
        view7f080268.setOnClickListener(null);
        view7f080268 = null;
        view7f0804f0.setOnClickListener(null);
        view7f0804f0 = null;
    }
}
