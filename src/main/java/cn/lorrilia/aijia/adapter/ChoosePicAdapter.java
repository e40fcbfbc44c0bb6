/*
 * Backs a picture-choosing grid with a fixed capacity. It shows the chosen pictures plus one add
 * cell while there is room. Taps go to the OnChoiceListener: "choose" on the add cell, and "close"
 * after a picture is removed. Tapping a picture opens PreviewActivity instead. items holds the
 * pictures shown in the grid, and list is a separate list handed to the preview. The listener must
 * be set before views are tapped, because every click calls it.
 */
package cn.lorrilia.aijia.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.newui.mine.goods_manage.PreviewActivity;
import cn.lorrilia.baselibrary.utils.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChoosePicAdapter extends BaseAdapter {
    private Context context;
    private OnChoiceListener choiceListener;
    private List<String> items;
    /**
     * Passed to PreviewActivity as an ArrayList extra, so it must be an ArrayList instance when a
     * picture is tapped.
     */
    private List<String> list;

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Maximum number of pictures; it decides when the add cell disappears.
     */
    private int count;

    public void setList(List<String> list) {
        this.list = list;
    }

    public ChoosePicAdapter(Context context) {
        this.context = context;
    }

    public void setChoiceListener(OnChoiceListener listener) {
        this.choiceListener = listener;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // With no items there is a single add cell; otherwise it is size + 1 while under count,
        // else count. With count 3, two items give 3 cells and three or five items give 3.
        int i = 1;
        if (items != null) {
            i = items.size();
            if (i < count) {
                i += 1;
            } else {
                i = count;
            }

        }
        return i;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Holders are kept in the view tag, so every branch below must reset listeners and
            // visibility left over from a recycled cell.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_choose_pic, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // With no item list, the lone cell asks the listener to choose a picture at index 0.
        if (items == null) {
            Log.d("#############", "getView: 11111111111111");
            holder.mPicIv.setOnClickListener(v -> choiceListener.onChoice(0, "choose"));
        } else {
            Log.e("#############", "size==" + items.size() + ";count==" + count + ";i=" + position);
            // The cell right after the last picture is the add cell, shown only while the grid is
            // below capacity.
            if (position == items.size() && position < count) {
                holder.mPicFl.setClickable(true);
                holder.mPicIv.setOnClickListener(null);
                holder.mPicIv.setClickable(false);
                holder.mCloseIv.setVisibility(View.GONE);
                holder.mPicIv.setImageResource(R.mipmap.icon_default_pic);
                holder.mPicFl.setOnClickListener(v -> choiceListener.onChoice(items.size(), "choose"));
            } else {
                holder.mPicFl.setClickable(false);
                holder.mCloseIv.setVisibility(View.VISIBLE);
                // Strings containing "http" load as URLs and all others load as local file paths.
                if (items.get(position).contains("http")) {
                    ImageLoader.load(context, items.get(position), holder.mPicIv);
                } else {
                    ImageLoader.load(context, new File(items.get(position)), holder.mPicIv);
                }
                // The item is removed and the grid refreshed before the listener hears of it, so
                // the listener sees the already shortened list.
                holder.mCloseIv.setOnClickListener(v -> {
                    items.remove(position);
                    ChoosePicAdapter.this.notifyDataSetChanged();
                    choiceListener.onChoice(position, "close");
                });
                holder.mPicIv.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.setClass(context, PreviewActivity.class);
                    intent.putExtra("index", position);
                    intent.putStringArrayListExtra("list", (ArrayList<String>) list);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.enlarge, 0);
                });

            }
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.m_pic_iv)
        ImageView mPicIv;
        @BindView(R.id.m_close_iv)
        ImageView mCloseIv;
        @BindView(R.id.m_pic_fl)
        FrameLayout mPicFl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * type carries a position or index and action is "choose" or "close".
     */
    public interface OnChoiceListener {
        void onChoice(int type, String action);
    }

}
