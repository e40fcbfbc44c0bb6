/*
 * Builds a menu page in a RecyclerView from one header row, one row per top-level MenuBean section
 * and one footer row. getItemCount adds two to the list size. getItemViewType gives the header
 * type at position 0 and the footer type at the last position. onBindViewHolder shifts content
 * positions down by one to index the list. Each section row fills its own container with one child
 * row per nested MenuBean, and a tap opens a screen chosen by the child's display name. The header
 * shows the stored store info, and the footer offers settings and a confirmed sign-out that clears
 * that store info.
 */
package cn.lorrilia.aijia.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.widgets.GeneralDialog;
import cn.lorrilia.aijia.global.Global;
import cn.lorrilia.aijia.model.MenuBean;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.aijia.newui.login.LoginActivity;
import cn.lorrilia.aijia.newui.mine.assistant.IAssistantActivity;
import cn.lorrilia.aijia.newui.mine.assistant.NewHandEnterDoorActivity;
import cn.lorrilia.aijia.newui.mine.goods_manage.IGoodsManageActivity;
import cn.lorrilia.aijia.newui.mine.inventory_management.profit_analysis.history.ProfitAnalysisActivity;
import cn.lorrilia.aijia.newui.mine.inventory_management.profit_analysis.today.TodayProfitAnalysisActivity;
import cn.lorrilia.aijia.newui.mine.inventory_management.purchase_details_query.PurchaseDetailsQueryActivity;
import cn.lorrilia.aijia.newui.mine.inventory_management.purchase_order_query.PurchaseOrderQueryActivity;
import cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.StockInActivity;
import cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.details.StockDetailsQueryActivity;
import cn.lorrilia.aijia.newui.mine.inventory_query.InvenrotyQueryActivity;
import cn.lorrilia.aijia.newui.mine.market_tools.WebActivity;
import cn.lorrilia.aijia.newui.mine.mem_manage.IMemCenterActivity;
import cn.lorrilia.aijia.newui.mine.member_manager.MemberLevelActivity;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.OrderGoodsManageActivity;
import cn.lorrilia.aijia.newui.mine.reserve.ReserveManageActivity;
import cn.lorrilia.aijia.newui.mine.set.SetActivity;
import cn.lorrilia.aijia.newui.mine.store_manage.IStoreManageActivity;
import cn.lorrilia.aijia.newui.mine.store_manage.table.ITableManageActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; the three
     * values must stay distinct or rows would be inflated with the wrong layout.
     */
    private static int TYPE_HEADER = 0;  //头部
    private static int TYPE_FOOTER = 1;  //尾部
    private static int TYPE_CONTENT = 2;

    /**
     * Holds only the sections; header and footer are not stored here, which is why content
     * positions are offset by one. It starts empty, so a fresh adapter still reports two rows,
     * header and footer.
     */
    private List<MenuBean> list = new ArrayList<>();

    private Context context;

    /**
     * The context is used to inflate every row, to load icons with Glide, to look up the store and
     * to start each target screen.
     */
    public MenuAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the backing list itself, so callers can fill it in place; the rows change only after
     * a notify call, which neither accessor makes.
     */
    public List<MenuBean> getList() {
        return list;
    }

    /**
     * Replaces the list reference without notifying, so callers must notify afterwards; the list
     * must not be null because getItemCount calls size() on it.
     */
    public void setList(List<MenuBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each layout is inflated with the parent only for its layout params (attachToRoot false),
        // because RecyclerView adds the view itself.
        if (TYPE_HEADER == viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_my_menu_header, parent, false);
            return new HeaderViewHolder(itemView);
        } else if (TYPE_CONTENT == viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_my_menu, parent, false);
            return new ContentViewHolder(itemView);
        } else if (TYPE_FOOTER == viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_my_menu_footer, parent, false);
            return new FooterViewHolde(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class; content rows read list.get(position - 1) because
        // position 0 is the header. With three sections, positions 1 to 3 map to indices 0 to 2
        // and position 4 is the footer.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).setData();
            Log.e("TAG", "header: " + position);
        } else if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder) holder).setData(list.get(position - 1));
            Log.e("TAG", "content: " + position);
        } else if (holder instanceof FooterViewHolde) {
            ((FooterViewHolde) holder).setData();
            Log.e("TAG", "footer: " + position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With two sections the count is 4 and the types run header, content, content, footer;
        // with an empty list the count is 2, so position 1 equals getItemCount() - 1 and is the
        // footer.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        // The extra two are the header and footer rows.
        return list.size() + 2;
    }

    /**
     * Shows one section: its name as a title and its children as rows added to llContainer at bind
     * time, since the number of children varies per section.
     */
    private class ContentViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llContainer;
        private TextView tvTagParent;

        public ContentViewHolder(View itemView) {
            super(itemView);
            llContainer = itemView.findViewById(R.id.llContainer);
            tvTagParent = itemView.findViewById(R.id.tvTagParent);
        }

        public void setData(MenuBean bean) {
            tvTagParent.setText(bean.getName());
            showChildren(bean.getChildren(), llContainer);
        }

        private void showChildren(List<MenuBean> children, LinearLayout llContainer) {
            // Holders are recycled, so rows added for an earlier section must be removed first or
            // they would pile up, or show under a section without children.
            llContainer.removeAllViews();
            if (children == null || children.size() == 0) {
                return;
            }
            for (MenuBean menuBean : children) {
                // Inflated with no parent, so the XML layout_ attributes on the child's root are
                // ignored and llContainer applies its default layout params on addView.
                View view = LayoutInflater.from(context).inflate(R.layout.item_my_menu_children, null);
                LinearLayout llContentView = view.findViewById(R.id.llContentView);
                ImageView imgIcon = view.findViewById(R.id.imgIcon);
                TextView tvContent = view.findViewById(R.id.tvContent);
                TextView tvDesc = view.findViewById(R.id.tvDesc);

                tvContent.setText(menuBean.getName());
                tvDesc.setText(menuBean.getDescription());

                // Each child row is a new view, so each icon is loaded into a fresh ImageView.
                Glide.with(context).load(menuBean.getIconUrl()).into(imgIcon);

                // Routing is an exact match on the child's display name, so a name that differs by
                // a single character falls through to the toast. Each lambda captures its own
                // menuBean, so every row keeps its own entry.
                llContentView.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    if (menuBean.getName().equals("扫码入库")) {
                        intent.setClass(context, StockInActivity.class);
                    } else if (menuBean.getName().equals("品项录入")) {
                        intent.setClass(context, IGoodsManageActivity.class);
                    } else if (menuBean.getName().equals("桌台管理")) {
                        intent.setClass(context, ITableManageActivity.class);
                    } else if (menuBean.getName().equals("新手入门")) {
                        intent.setClass(context, NewHandEnterDoorActivity.class);
                    } else if (menuBean.getName().equals("app下单")) {
                        intent.setClass(context, IAssistantActivity.class);
                    } else if (menuBean.getName().equals("会员等级设置")) {
                        intent.setClass(context, MemberLevelActivity.class);
                    } else if (menuBean.getName().equals("会员列表")) {
                        intent.setClass(context, IMemCenterActivity.class);
                    } else if (menuBean.getName().equals("限时抢购-小程序")) {
                        // The two web entries build a URL from Global.webUrl, a path and the
                        // current store's merchant code, then pass it to WebActivity with a "from"
                        // extra of "market".
                        String url = Global.webUrl + "wap/setting/activityCategroy?merchantCode=" + StoreHelper.instance(context).getStoreInfo().getMerchantCode();
                        intent.setClass(context, WebActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("from", "market");
                    } else if (menuBean.getName().equals("热门活动-小程序")) {
                        String url = Global.webUrl + "wap/setting/hotProduct?merchantCode=" + StoreHelper.instance(context).getStoreInfo().getMerchantCode();
                        intent.setClass(context, WebActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("from", "market");
                    } else if (menuBean.getName().equals("订货管理")) {
                        intent.setClass(context, OrderGoodsManageActivity.class);
                    } else if (menuBean.getName().equals("库存查询")) {
                        intent.setClass(context, InvenrotyQueryActivity.class);
                    } else if (menuBean.getName().equals("进货明细查询")) {
                        intent.setClass(context, PurchaseDetailsQueryActivity.class);
                    } else if (menuBean.getName().equals("库存明细查询")) {
                        intent.setClass(context, StockDetailsQueryActivity.class);
                    } else if (menuBean.getName().equals("进货单查询")) {
                        intent.setClass(context, PurchaseOrderQueryActivity.class);
                    } else if (menuBean.getName().equals("今日利润分析")) {
                        intent.setClass(context, TodayProfitAnalysisActivity.class);
                    } else if (menuBean.getName().equals("往期利润分析")) {
                        intent.setClass(context, ProfitAnalysisActivity.class);
                    } else if (menuBean.getName().equals("预定管理")) {
                        intent.setClass(context, ReserveManageActivity.class);
                    } else {
                        // A name with no matching screen shows a long toast saying the feature is
                        // not yet available and returns before startActivity, so an Intent without
                        // a target class is never started.
                        ToastUtils.showLong("此功能暂未开通");
                        return;
                    }
                    context.startActivity(intent);
                });
                llContainer.addView(view);
            }
        }
    }

    /**
     * Shows the store name and bound account and links to store management and settings.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_store_info;
        private LinearLayout llSet;
        private TextView tv_store_name;
        private TextView tv_bind_account;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ll_store_info = itemView.findViewById(R.id.ll_store_info);
            llSet = itemView.findViewById(R.id.llSet);
            tv_store_name = itemView.findViewById(R.id.tv_store_name);
            tv_bind_account = itemView.findViewById(R.id.tv_bind_account);
        }

        public void setData() {
            // The store info is null-checked; when it is absent the text views are left as they
            // were, but the click listeners below are still set.
            StoreInfoBean storeInfo = StoreHelper.instance(context).getStoreInfo();
            if (storeInfo != null) {
                tv_store_name.setText(storeInfo.getMerchantName());
                tv_bind_account.setText(String.format("绑定账号: %s", storeInfo.getLoginName()));
                // The account line is hidden when the login name is empty, so the "绑定账号: " label
                // never shows without a value.
                if (StringUtils.isEmpty(storeInfo.getLoginName())) {
                    tv_bind_account.setVisibility(View.GONE);
                } else {
                    tv_bind_account.setVisibility(View.VISIBLE);
                }
            }
            // Listeners are set again on every bind, and each one replaces the previous listener.
            ll_store_info.setOnClickListener(v -> {
                Intent intent = new Intent(context, IStoreManageActivity.class);
                context.startActivity(intent);
            });
            llSet.setOnClickListener(v -> {
                Intent intent = new Intent(context, SetActivity.class);
                context.startActivity(intent);
            });
        }
    }

    /**
     * Offers a second settings entry and the sign-out button.
     */
    private class FooterViewHolde extends RecyclerView.ViewHolder {
        private Button btn_sign_out;
        private LinearLayout llSet;

        public FooterViewHolde(View itemView) {
            super(itemView);
            btn_sign_out = itemView.findViewById(R.id.btn_sign_out);
            llSet = itemView.findViewById(R.id.llSet);
        }

        public void setData() {
            llSet.setOnClickListener(v -> {
                Intent intent = new Intent(context, SetActivity.class);
                context.startActivity(intent);
            });
            // Sign-out first asks for confirmation. On confirm it dismisses the dialog, clears the
            // stored store info, finishes all activities and then opens login through
            // LoginActivity.start, so the login screen is started after the stack is cleared.
            // Cancel only dismisses.
            btn_sign_out.setOnClickListener(v -> new GeneralDialog.Builder(context)
                    .setTitleText("提示")
                    .setContentText("确认退出登录？")
                    .setPositiveButton("退出登录", dialog -> {
                        dialog.dismiss();
                        StoreHelper.instance(context).clearStoreInfo();
                        ActivityUtils.finishAllActivities();
                        LoginActivity.start(context);
                    })
                    .setNegativeButton("取消", Dialog::dismiss)
                    .build()
                    .show());
        }
    }
}
