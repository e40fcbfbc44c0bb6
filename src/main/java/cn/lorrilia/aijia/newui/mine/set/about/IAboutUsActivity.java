/*
 * Shows a fixed four-row list on the about screen and turns row taps into actions. Tapping a row
 * can dial the contact number, copy the official account name to the clipboard, or open the app's
 * store page for rating. onCreate builds each row as a comma-joined title and description string.
 * The anonymous adapter splits that string when binding, and on click it maps the adapter position
 * to an action. The row order in the list must match the case numbers in the click switch; row 1,
 * the working hours, has no action.
 */
package cn.lorrilia.aijia.newui.mine.set.about;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.alex.util.NoScrollLinearLayoutManager;
import cn.lorrilia.baselibrary.base.BaseActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class IAboutUsActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;

    /**
     * Row 2 shows this value and copyWx copies it, so changing it here changes both.
     */
    private String wxAccount = "示例服务号";

    public static void start(Context context) {
        Intent starter = new Intent(context, IAboutUsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The number from resources is used twice: wrapped in a coloured font tag for display in
        // row 0, and passed to dial when that row is tapped.
        String phone = getResources().getString(R.string.call_phone);
        // 每项格式为 "标题,描述"，在绑定时按逗号拆分
        List<String> items = new ArrayList<>();
        // Neither part may contain a comma of its own, because onBindData reads only split[0] and
        // split[1]; a third fragment would be dropped silently.
        items.add(String.format("联系方式,<font color=\"#00aaff\">%s</font>", phone));
        items.add("工作日,09:00-18:00");
        items.add(String.format("微信公众号,%s", wxAccount));
        // The trailing space keeps a second field. String.split drops trailing empty strings, so
        // "去评分," alone would yield one element and split[1] would throw when the row is bound.
        items.add("去评分, ");
        recyclerView.setAdapter(new BaseRecyclerViewAdapter<String>(this, R.layout.item_about_us, items) {
            @Override
            protected void onHolderCreated(final Holder holder) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured when the holder
                        // is made, because holders are reused across rows. During layout changes
                        // it can be NO_POSITION (-1), which matches no case and does nothing.
                        int position = holder.getAdapterPosition();
                        switch (position) {
                            case 0:
                                dial(phone);
                                break;
                            case 2:
                                copyWx();
                                break;
                            case 3:
                                // The package name passed here is a fixed literal, so the rating
                                // row always opens this app's store page.
                                IAboutUsActivity.goToMarket(IAboutUsActivity.this, "cn.lorrilia.aijia");
                                break;
                        }
                    }
                });
            }

            @Override
            protected void onBindData(String item, Holder holder, int position) {
                String[] split = item.split(",");
                holder.text(R.id.tv_title, Html.fromHtml(split[0]));
                holder.text(R.id.tv_desc, Html.fromHtml(split[1]));
                // Visibility is set on every bind, not only for position 3, because a recycled
                // holder may still carry the arrow from the rating row.
                holder.findViewById(R.id.iv_arrow).setVisibility(position == 3 ? View.VISIBLE : View.GONE);
            }
        });
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_iabout_us;
    }

    @Override
    protected void initTitleBar() {
        // 跳过父类的初始化
    }

    private void copyWx() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("wx", wxAccount);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    // 跳转应用市场进行评分
    public static void goToMarket(Context context, String packageName){
        // The package name is appended to the market details URI. If no installed app handles the
        // market scheme, startActivity throws ActivityNotFoundException and a short toast reports
        // that no store was found.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showShort("没有检测到应用市场");
        }
    }

    /**
     * On API 21 and up, adds the status bar height as top padding and adds the same amount to the
     * bar's height, so the bar's own content keeps its original space.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            ViewGroup.LayoutParams lpTop = mLlTop.getLayoutParams();
            int barHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, barHeight, 0, 0);
            lpTop.height += barHeight;
        }
    }

    private void dial(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // Any exception while starting it ends in the same toast, not only a missing dialer.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(String.format("tel:%s", phone)));
        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "未找到拨号程序", Toast.LENGTH_SHORT).show();
        }
    }
}
