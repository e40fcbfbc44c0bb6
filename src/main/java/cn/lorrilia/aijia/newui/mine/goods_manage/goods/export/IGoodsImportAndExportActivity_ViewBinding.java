/*
 * Connects IGoodsImportAndExportActivity to its layout. The constructor looks up the top bar and
 * the title view and stores them on the activity, then puts a debounced click listener on ll_save
 * that calls ll_save(). unbind() undoes both, and it works only once; a second call throws
 * IllegalStateException.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.goods.export;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class IGoodsImportAndExportActivity_ViewBinding implements Unbinder {
    private IGoodsImportAndExportActivity target;

    private View view7f08024b;

    public IGoodsImportAndExportActivity_ViewBinding(IGoodsImportAndExportActivity target) {
        // Views are looked up from the window's decor view, so the activity's content must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public IGoodsImportAndExportActivity_ViewBinding(final IGoodsImportAndExportActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails if the view is missing or has another type, and the description
        // string names the field in that error.
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_save, "method 'll_save'");
        // The view is kept so that unbind can remove its listener.
        view7f08024b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_save();
            }
        });
    }

    @Override
    public void unbind() {
        IGoodsImportAndExportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlTop = null;
        target.mTvTitle = null;

        view7f08024b.setOnClickListener(null);
        view7f08024b = null;
    }
}
