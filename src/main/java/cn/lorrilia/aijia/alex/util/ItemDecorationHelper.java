/*
 * Builds RecyclerView dividers from a plain colour instead of a drawable resource.
 */
package cn.lorrilia.aijia.alex.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationHelper {

    /**
     * A one-pixel divider of the given colour between the rows of a vertical list.
     */
    public static RecyclerView.ItemDecoration createVerticalItemDecoration(Context context, int color) {
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(color);
        // DividerItemDecoration uses the drawable's intrinsic height as the divider thickness. A
        // GradientDrawable with no size reports none, so setSize(1, 1) gives a one-pixel line.
        divider.setSize(1, 1);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(divider);
        return decoration;
    }
}
