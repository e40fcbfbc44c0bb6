/*
 * Binds the countdown TextView of IOrderCommittedActivity's layout into its field and clears it
 * again on unbind, which throws if called a second time.
 */
package cn.lorrilia.aijia.newui.mine.assistant.book;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class IOrderCommittedActivity_ViewBinding implements Unbinder {
    private IOrderCommittedActivity target;

    public IOrderCommittedActivity_ViewBinding(IOrderCommittedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IOrderCommittedActivity_ViewBinding(IOrderCommittedActivity target, View source) {
        this.target = target;

        // Throws if tv_count_down is absent under the root or is not a TextView.
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    }

    @Override
    public void unbind() {
        IOrderCommittedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCountDown = null;
    }
}
