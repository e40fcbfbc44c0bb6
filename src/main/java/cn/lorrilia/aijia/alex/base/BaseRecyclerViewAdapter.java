/*
 * RecyclerView adapter that inflates one layout for every item and leaves binding to subclasses.
 * Subclasses override onBindData to fill each row and onHolderCreated to wire each new holder
 * once. The Holder offers chained setters for text, images, clicks and visibility, and caches the
 * views it looks up by id. The list is held by reference, so callers who change it through
 * getDataList must notify the adapter themselves.
 */
package cn.lorrilia.aijia.alex.base;

import android.content.Context;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.aijia.alex.util.ImageHelper;

import java.util.List;

public class BaseRecyclerViewAdapter<D> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.Holder> {

    /**
     * Held as given, not copied; getItemCount and onBindViewHolder read it directly.
     */
    private List<D> mDataList;
    private int mLayoutRes;
    private Context mContext;

    public BaseRecyclerViewAdapter(Context context, int layoutRes, List<D> dataList) {
        this.mContext = context;
        this.mLayoutRes = layoutRes;
        this.mDataList = dataList;
    }
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false));
        // Runs before the background check, so click listeners set in this hook make the item
        // eligible for the selector background.
        onHolderCreated(holder);

        // Clickable items without a background get the theme's ripple/selector
        if (holder.itemView.getBackground() == null && holder.itemView.hasOnClickListeners()) {
            TypedValue typedValue = new TypedValue();
            // If the theme does not resolve selectableItemBackground, the item is left without a
            // background.
            if (mContext.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true))
                holder.itemView.setBackgroundResource(typedValue.resourceId);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The adapter position is used directly as the list index, so the list and the notify
        // calls must stay in step.
        onBindData(mDataList.get(position), holder, position);
    }

    protected void onBindData(D data, Holder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    protected void onHolderCreated(Holder holder) {

    }

    public List<D> getDataList() {
        return mDataList;
    }

    public static class Holder extends RecyclerView.ViewHolder{
        /**
         * Only findViewById and click use this cache; text, image and setVisibility search the
         * item view each time.
         */
        private SparseArray<View> mSparseArray = new SparseArray<>();

        Holder(View itemView) {
            super(itemView);
        }

        public Holder text(int viewId, CharSequence text) {
            ((TextView) itemView.findViewById(viewId)).setText(text);
            return this;
        }

        public Holder image(int viewId, int resId) {
            ((ImageView) itemView.findViewById(viewId)).setImageResource(resId);
            return this;
        }

        public Holder image(int viewId, String url) {
            ImageHelper.load(((ImageView) itemView.findViewById(viewId)), url);
            return this;
        }

        public Holder image(int viewId, String url, int round) {
            ImageHelper.loadWithRoundCorner(((ImageView) itemView.findViewById(viewId)), url,round);
            return this;
        }


        public Holder click(int viewId, View.OnClickListener listener) {
            findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        public <T extends View> T findViewById(int viewId) {
            // indexOfKey also detects a cached null, so an id missing from the layout is not
            // searched for again.
            if (mSparseArray.indexOfKey(viewId) >= 0) {
                // The cast is unchecked, so asking for the wrong view type fails with
                // ClassCastException in the caller.
                return (T) mSparseArray.get(viewId);
            }else {
                View view = itemView.findViewById(viewId);
                mSparseArray.put(viewId, view);
                return (T) view;
            }
        }

        public Holder setVisibility(int viewId,int v){
            itemView.findViewById(viewId).setVisibility(v);
            return this;
        }

    }
}
