package cn.lorrilia.baselibrary.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of space px between the rows of a vertical list (none above the first row).
 */
public class LayoutManagerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public LayoutManagerItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? 0 : space;
    }
}
