/*
 * Adds single selection to BaseRecyclerViewAdapter. A click on the item, or on a given child view,
 * passes the holder's current position to setSelectedPosition. That method tells the listener,
 * stores the position and rebinds every row, so subclasses can draw the selected state from
 * getSelectedPosition in onBindData. A value of -1 means nothing is selected.
 */
package cn.lorrilia.aijia.alex.base;

import android.content.Context;
import android.view.View;

import java.util.List;

public class BaseSingleChooseAdapter<D> extends BaseRecyclerViewAdapter<D> {

    private int mCurrentSelectedPosition = -1;
    private OnItemSelectedListener mOnItemSelectedListener;
    /**
     * When this is not above 0, the whole item view is the click target instead of one child view.
     */
    private int mCheckEventViewId = -1;

    public BaseSingleChooseAdapter(Context context, int layoutRes, List<D> dataList) {
        super(context, layoutRes, dataList);
    }

    public BaseSingleChooseAdapter(Context context, int layoutRes, List<D> dataList, int checkEventViewId) {
        super(context, layoutRes, dataList);
        this.mCheckEventViewId = checkEventViewId;
    }

    public BaseSingleChooseAdapter(Context context, int layoutRes, List<D> dataList, int selectedLayout, int selectedPosition) {
        super(context, layoutRes, dataList);
        // Starts with this position selected without calling the listener.
        this.mCurrentSelectedPosition = selectedPosition;
    }

    @Override
    protected void onHolderCreated(Holder holder) {
        if (mCheckEventViewId > 0) {
            // The position is read at click time, so it follows moves; while the holder is
            // detached it is RecyclerView.NO_POSITION (-1), which clears the selection.
            holder.findViewById(mCheckEventViewId).setOnClickListener(v -> setSelectedPosition(holder.getAdapterPosition()));
        } else {
            holder.itemView.setOnClickListener(v -> setSelectedPosition(holder.getAdapterPosition()));
        }
    }

    public BaseSingleChooseAdapter<D> setSelectedPosition(int selectedPosition) {
        if (mOnItemSelectedListener != null) {
            // Example: with 2 selected, clicking 2 calls onItemReselected(2) and returns without
            // redrawing, while clicking 5 calls onItemSelected(5) and then selects 5. Without a
            // listener the repeat check is skipped and the same position is stored and redrawn.
            if (this.mCurrentSelectedPosition == selectedPosition) {
                mOnItemSelectedListener.onItemReselected(selectedPosition);
                return this;
            }
            mOnItemSelectedListener.onItemSelected(selectedPosition);
        }

        this.mCurrentSelectedPosition = selectedPosition;

        // Rebinds every row, so both the old and the new selected rows update.
        notifyDataSetChanged();
        return this;
    }

    public int getSelectedPosition() {
        return mCurrentSelectedPosition;
    }

    public BaseSingleChooseAdapter<D> setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
        return this;
    }

    public interface OnItemSelectedListener {
        void onItemReselected(int position);

        void onItemSelected(int position);
    }
}
