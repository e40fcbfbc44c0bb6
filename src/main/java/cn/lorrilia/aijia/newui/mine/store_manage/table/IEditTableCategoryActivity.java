/*
 * Shows the current store's table categories in a pull-to-refresh list. The user can open the
 * add/edit page for a category, or delete a category after a confirmation dialog. Loading and
 * deleting go through IEditTableCategoryPresenter, which calls back onGetTableCategoryList and
 * onDeleteSucceed. A successful delete, or an OK result from the add/edit page, sets isModified
 * and reloads the list. When the user leaves, isModified decides whether RESULT_OK is handed back
 * to the screen that started this one.
 */
package cn.lorrilia.aijia.newui.mine.store_manage.table;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.alex.widgets.GeneralDialog;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.aijia.newui.mine.bean.TableCategoryBean;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;

public class IEditTableCategoryActivity extends BaseMvpActivity<IEditTableCategoryPresenter> implements IEditTableCategoryContract.View {

    @BindView(R.id.ll_top) LinearLayout mLlTop;
    @BindView(R.id.tv_title) TextView mTvTitle;

    @BindView(R.id.sr_refresh) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_list) RecyclerView recyclerView;

    /**
     * Request code shared by the add launch and the edit launch, so onActivityResult handles a new
     * category and an edited one the same way: reload and mark modified.
     */
    private static final int REQUEST_ADD_TABLE_CATEGORY = 801;
    /**
     * Set once the category list has changed on the server, and never cleared while the page is
     * open; onBackPressed reads it to choose between returning RESULT_OK and the default back
     * behaviour.
     */
    private boolean isModified;

    /**
     * The caller picks the request code and gets RESULT_OK back only if a category was added,
     * edited or deleted on this page.
     */
    public static void startActivityForResult(Activity activity, int code) {
        activity.startActivityForResult(new Intent(activity, IEditTableCategoryActivity.class), code);
    }

    /**
     * Backing list for the adapter built in onGetTableCategoryList; it is cleared and refilled in
     * place, and the row click handlers index into it by adapter position.
     */
    private ArrayList<TableCategoryBean> tableCategoryBeans = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_iedit_table_category;
    }

    @Override
    protected void initView() {
        initStatusBar();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once rather than when the response arrives, so
                // no indicator stays visible while the reload runs.
                refreshLayout.setRefreshing(false);
                getCategoryData();
            }
        });

        // First load. Later loads come from pull-to-refresh, a successful delete, and an OK result
        // from the add/edit page.
        getCategoryData();
    }

    private void getCategoryData() {
        // The whole category list for the merchant code in the stored store info is fetched on
        // every call.
        mPresenter.getTableCategoryList(StoreHelper.instance(this).getStoreInfo().getMerchantCode());
    }

    private void initStatusBar() {
        // The top bar gets top padding equal to the status-bar height, and its height grows by the
        // same amount, so its content keeps its original height below the status bar area.
        // Example: a 48-pixel bar under a 24-pixel status bar becomes 72 pixels tall with 24
        // pixels of top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = mLlTop.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, statusBarHeight, 0, 0);
            layoutParams.height = layoutParams.height + statusBarHeight;
        }
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.ll_add_new_category)
    void ll_add_new_category(){
        // Opens the add/edit page without a category; the edit button further down passes the
        // tapped category to the same page.
        IAddTableCategoryActivity.startActivityForResult(this, REQUEST_ADD_TABLE_CATEGORY);
    }

    @Override
    protected IEditTableCategoryPresenter bindPresenter() {
        return new IEditTableCategoryPresenter(this);
    }

    @Override
    public void onDeleteSucceed() {
        // The list is marked as changed before the reload, so going back reports RESULT_OK even if
        // the reload fails.
        isModified = true;
        getCategoryData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving the add page without saving, leaves both the list and
        // isModified untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_TABLE_CATEGORY:
                    getCategoryData();
                    isModified=true;
                    break;
            }
        }
    }

    @Override
    public void finishPage(View view) {
        // Sends the title bar's back view through onBackPressed, so it also returns the modified
        // result.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // If something changed, the page finishes with RESULT_OK set explicitly; otherwise the
        // default back behaviour runs and sets no result here.
        if (isModified){
            setResult(RESULT_OK);
            finish();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onGetTableCategoryList(ArrayList<TableCategoryBean> dataList) {
        // The result is copied into the field, so the click handlers below read whatever list was
        // loaded last.
        tableCategoryBeans.clear();
        tableCategoryBeans.addAll(dataList);
        // A new adapter is built for each result and replaces the previous one; each row shows
        // only the area name.
        BaseRecyclerViewAdapter<TableCategoryBean> adapter = new BaseRecyclerViewAdapter<TableCategoryBean>(this, R.layout.item_goods_category_edit_list, tableCategoryBeans) {
            @Override
            protected void onHolderCreated(Holder holder) {
                holder.click(R.id.iv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A holder whose item was removed or is being rebound reports NO_POSITION;
                        // returning early avoids indexing the list with -1.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        // Editing reuses the add request code, so a saved edit also reloads the
                        // list and sets isModified.
                        IAddTableCategoryActivity.startActivityForResult(IEditTableCategoryActivity.this
                                , tableCategoryBeans.get(holder.getAdapterPosition())
                                , REQUEST_ADD_TABLE_CATEGORY);
                    }
                });
                holder.click(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        // The bean is captured when the user taps, so confirming deletes that
                        // category even if the list reloads while the dialog is open.
                        TableCategoryBean tableCategoryBean = tableCategoryBeans.get(holder.getAdapterPosition());
                        GeneralDialog.Builder builder = new GeneralDialog.Builder(IEditTableCategoryActivity.this);
                        builder.setTitleText("删除分类")
                                .setContentText(String.format("确认删除 \"%s\"?",tableCategoryBean.getTableAreaName()))
                                .setNegativeButton("取消", new GeneralDialog.OnButtonClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("确认删除", new GeneralDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                StoreInfoBean storeInfoBean = StoreHelper.instance(IEditTableCategoryActivity.this).getStoreInfo();
                                // Sends the merchant code and name together with the area name and
                                // code; success goes to onDeleteSucceed, and failure only shows a
                                // toast.
                                mPresenter.deleteCategory(storeInfoBean.getMerchantCode(),storeInfoBean.getMerchantName(),
                                        tableCategoryBean.getTableAreaName(),tableCategoryBean.getTableAreaCode());
                            }
                        }).build().show();
                    }
                });
            }

            @Override
            protected void onBindData(TableCategoryBean tableCategoryBean, Holder holder, int position) {
                holder.text(R.id.tv_title,tableCategoryBean.getTableAreaName());
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
