/*
 * Wires the header, title, tab layout and pager fields of IAssistantActivity from its layout. The
 * one-argument constructor searches from the window's decor view. unbind clears the target and
 * each bound field, and throws IllegalStateException if called again.
 */
package cn.lorrilia.aijia.newui.mine.assistant;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

import com.google.android.material.tabs.TabLayout;

public class IAssistantActivity_ViewBinding implements Unbinder {
    private IAssistantActivity target;

    @UiThread
    public IAssistantActivity_ViewBinding(IAssistantActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IAssistantActivity_ViewBinding(IAssistantActivity target, View source) {
        this.target = target;

        // Each lookup fails when the id is absent or the view has another type, and the message
        // names the field.
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        IAssistantActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLlTop = null;
        target.mTvTitle = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
