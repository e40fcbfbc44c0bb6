/*
 * Shows a titled dialog listing items of any type, one text row each, and reports which row was
 * tapped. Callers give the Builder a title, the list with a converter that turns each item into
 * its row text, and a click listener, then call build and show the returned dialog themselves. A
 * tap passes the dialog, position and item to the listener and does not close the dialog.
 */
package cn.lorrilia.aijia.alex.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.alex.util.ItemDecorationHelper;
import cn.lorrilia.aijia.alex.widgets.interfaces.DisplayConverter;

import java.util.List;

public class SingleChoiceDialog extends Dialog {

    private SingleChoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder<T>{

        private Context mContext;
        private List<T> mDataList;
        private CharSequence mTitleStr;
        /**
         * Needed whenever the list has items, since each row's text comes from it during binding.
         */
        private DisplayConverter<T> mDisplayConverter;
        private OnItemClickListener<T> mOnItemClickListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder<T> setTitle(CharSequence title){
            mTitleStr = title;
            return this;
        }

        public Builder<T> setDataList(List<T> dataList, DisplayConverter<T> displayConverter){
            mDataList = dataList;
            mDisplayConverter = displayConverter;
            return this;
        }

        public Builder<T> setOnItemClickListener(OnItemClickListener<T> onItemClickListener){
            mOnItemClickListener = onItemClickListener;
            return this;
        }

        public SingleChoiceDialog build(){
            SingleChoiceDialog dialog = new SingleChoiceDialog(mContext, R.style.CustomDialog);
            dialog.setContentView(R.layout.layout_single_choice_dialog);
            TextView titleView = dialog.findViewById(R.id.tv_title);
            // Only a null title falls back to the default prompt; an empty one is shown empty.
            titleView.setText(mTitleStr == null ? "请选择" : mTitleStr);
            RecyclerView recyclerView = dialog.findViewById(R.id.rv_list);
            recyclerView.setAdapter(new BaseRecyclerViewAdapter<T>(mContext, android.R.layout.simple_list_item_1, mDataList) {
                @Override
                protected void onHolderCreated(Holder holder) {
                    // Position is read at tap time rather than captured here, so the listener gets
                    // the right row after this holder is reused; NO_POSITION, returned while the
                    // row is removed or awaiting layout, makes the tap do nothing.
                    holder.itemView.setOnClickListener(v -> {
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(dialog, holder.getAdapterPosition(), mDataList.get(holder.getAdapterPosition()));
                        }
                    });
                    ((TextView)holder.findViewById(android.R.id.text1)).setTextSize(15);
                }

                @Override
                protected void onBindData(T data, Holder holder, int position) {
                    holder.text(android.R.id.text1, mDisplayConverter.convert(data));
                }
            });
            recyclerView.addItemDecoration(ItemDecorationHelper.createVerticalItemDecoration(mContext, Color.parseColor("#eeeeee")));
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            return dialog;
        }

    }

    public interface OnItemClickListener<D>{
        void onItemClick(Dialog dialog, int position, D data);
    }
}
