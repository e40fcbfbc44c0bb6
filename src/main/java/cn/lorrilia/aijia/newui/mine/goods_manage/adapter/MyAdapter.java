/*
 * Binds product images to checkable photo rows and keeps a running selection capped at six. Each
 * row loads its URL with Glide and restores its box from the item's isChecked flag. A click moves
 * a shared counter, updates the selection list and reports the new state plus that list to the
 * listener.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.newui.mine.bean.QueryMerchantProductImgResp;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.Holder> {
    private static final String TAG = "MyAdapter";
    private List<QueryMerchantProductImgResp> items = new ArrayList<>();
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Selected items in click order; the same list object goes to the listener on every change.
     */
    private List<QueryMerchantProductImgResp> list = new ArrayList<>();
    /**
     * Number of boxes ticked through clicks, checked against the limit of six.
     */
    private int mCount = 0;
    private Holder holder;//定义一个Holder对象
    private boolean flag = false;

    public MyAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * type is true when the latest click ticked a box and false when it cleared one.
         */
        void onItemClick(boolean type, List<QueryMerchantProductImgResp> items);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_item, parent, false);
        holder = new Holder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Glide.with(context).load(items.get(position).url).into(holder.mPhotoIv);
            holder.mStatusCb.setOnClickListener(v -> {
                if (holder.mStatusCb.isChecked()) {
                    mCount++;
                } else {
                    mCount--;
                }
                // The limit check runs after the count moves: with six ticked, a seventh tick
                // makes mCount 7, so the toast shows, the count drops back to 6, the box is
                // unticked and the listener is not told.
                if (mCount > 6) {
                    Toast.makeText(context, "最多只能选择6张图片", Toast.LENGTH_SHORT).show();
                    mCount--;
                    holder.mStatusCb.setChecked(false);
                } else {
                    boolean checked = holder.mStatusCb.isChecked();
                    items.get(position).isChecked = checked;
                    holder.mStatusCb.setChecked(items.get(position).isChecked);
                    if (items.get(position).isChecked){
                        flag = true;
                        list.add(items.get(position));

                    }else{
                        flag = false;
                        list.remove(items.get(position));
                    }
                    // Called without a null check, so setOnItemClickListener must run before any
                    // box can be clicked.
                    mOnItemClickListener.onItemClick(flag, list);
                }
            });
        // setChecked does not fire the click listener, so restoring a reused row from its item's
        // flag leaves mCount and list untouched.
        holder.mStatusCb.setChecked(items.get(position).isChecked);
    }

    public void setItems(List<QueryMerchantProductImgResp> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        private ImageView mPhotoIv;
        private CheckBox mStatusCb;
        private RelativeLayout root;

        public Holder(View itemView) {
            super(itemView);
            mPhotoIv = itemView.findViewById(R.id.m_photo_iv);
            mStatusCb = itemView.findViewById(R.id.m_status_cb);
            root = itemView.findViewById(R.id.root);
        }
    }

}
