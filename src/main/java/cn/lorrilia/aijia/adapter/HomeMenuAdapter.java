/*
 * Lists the home screen's menu entries, each with a title string and a number shown in the Oswald
 * font. Click handling is attached once per created holder rather than on every bind. The handler
 * reads the holder's current adapter position, so it stays correct when the holder is reused.
 */
package cn.lorrilia.aijia.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.alex.base.GeneralFragmentContainerActivity;
import cn.lorrilia.aijia.newui.order.IMemberOrderFragment;

import java.util.List;

/**
 * Describe:
 * 1、首页菜单栏
 */
public class HomeMenuAdapter extends BaseRecyclerViewAdapter<String> {

    private Context context;

    public HomeMenuAdapter(Context context, List<String> data) {
        super(context, R.layout.item_home_info,data);
        this.context = context;
    }

    @Override
    protected void onHolderCreated(Holder holder) {
        super.onHolderCreated(holder);
        TextView textView = (TextView) holder.findViewById(R.id.tv_number);
        // The font file is read from the assets each time a holder is created.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Oswald-Regular.ttf");

        textView.setTypeface(typeface);

        holder.itemView.setOnClickListener(view -> {
            // Only the entry at adapter position 5 reacts, opening the member-order fragment in
            // the generic container with 136 as its data bundle argument.
            if (holder.getAdapterPosition() == 5) {
                GeneralFragmentContainerActivity.start(context, IMemberOrderFragment.class, "会员订单", IMemberOrderFragment.createDataBundle(136));
            }
        });
    }

    @Override
    protected void onBindData(String s, Holder holder, int position) {
        super.onBindData(s, holder, position);

        // Each bind only sets the title. The number view keeps its font from creation and gets no
        // text here.
        holder.text(R.id.tv_title,s);

    }
}
