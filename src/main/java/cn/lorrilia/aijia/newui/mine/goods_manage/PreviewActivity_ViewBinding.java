/*
 * Binds PreviewActivity's banner field to the view with id banner under the given root, or under
 * the window's decor view by default. unbind clears the field and throws if it is called a second
 * time.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class PreviewActivity_ViewBinding implements Unbinder {
    private PreviewActivity target;

    public PreviewActivity_ViewBinding(PreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    }

    @Override
    public void unbind() {
        PreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
    }
}
