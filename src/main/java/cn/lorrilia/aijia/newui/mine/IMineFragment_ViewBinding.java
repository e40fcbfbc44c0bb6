/*
 * Wires IMineFragment's views. The constructor looks up the header and the list into the
 * fragment's fields and routes debounced clicks on ll_my_new to OnViewClicked. unbind may run only
 * once: it nulls the target, the fields and the click listener, and a second call throws
 * IllegalStateException.
 */
package cn.lorrilia.aijia.newui.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorrilia.aijia.R;

public class IMineFragment_ViewBinding implements Unbinder {

    private IMineFragment target;

    private View llMyNewView;

    public IMineFragment_ViewBinding(IMineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from source or the view has another
        // type, and its message names the field.
        target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        llMyNewView = Utils.findRequiredView(source, R.id.ll_my_new, "method 'OnViewClicked'");
        llMyNewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        IMineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLlTop = null;
        target.recyclerView = null;

        // Removing the listener keeps the released fragment from being reached through the view.
        llMyNewView.setOnClickListener(null);
        llMyNewView = null;
    }
}
