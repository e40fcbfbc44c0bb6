/*
 * Lists the merchant's goods categories and lets the user add, edit or delete them, reporting any
 * change back to the screen that started it. A load happens on start, on pull to refresh, after a
 * successful delete and after the add/edit form returns RESULT_OK. Each load goes through
 * IEditCategoryPresenter, which calls back onGetCategoryData with a fresh list. Add and edit both
 * open IAddGoodsCategoryActivity with the same request code, delete asks for confirmation first,
 * and isModified decides whether leaving returns RESULT_OK.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.category;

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
import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;

public class IEditCategoryActivity extends BaseMvpActivity<IEditCategoryPresenter>
        implements IEditCategoryContract.View {

    /**
     * The list the adapter displays; row clicks index into it by adapter position, so it is
     * refilled in place rather than replaced.
     */
    private ArrayList<GoodsCategoryBean> categoryBeans = new ArrayList<>();

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initView() {
        initStatusBar();
        refreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is turned off straight away rather than when the reload returns.
            refreshLayout.setRefreshing(false);
            getCategoryData();
        });
    }

    @Override
    protected void initData() {
        getCategoryData();
    }

    private void getCategoryData() {
        // The merchant code is read from the stored shop info on every load.
        final StoreInfoBean storeInfoBean = StoreHelper.instance(this).getStoreInfo();
        mPresenter.getCategoryData(storeInfoBean.getMerchantCode());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected IEditCategoryPresenter bindPresenter() {
        return new IEditCategoryPresenter(this);
    }

    @Override
    protected void requestData() {

    }

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout refreshLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_iedit_category;
    }

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /*
     * 顶部栏留出状态栏高度
     * */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            ViewGroup.LayoutParams params = mLlTop.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, statusBarHeight, 0, 0);
            params.height += statusBarHeight;
        }
    }

    @OnClick(R.id.ll_add_new_category)
    void ll_add_new_category() {
        IAddGoodsCategoryActivity.startActivityForResult(this, REQUEST_ADD_GOODS_CATEGORY);
    }

    @Override
    public void onGetCategoryData(ArrayList<GoodsCategoryBean> categoryBeans) {
        // Clearing and copying keeps this.categoryBeans the same object that the click handlers
        // read from.
        this.categoryBeans.clear();
        this.categoryBeans.addAll(categoryBeans);

        // A new adapter is built and set on each load, so no notify call is needed after the copy.
        final BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter<GoodsCategoryBean>(this, R.layout.item_goods_category_edit_list, this.categoryBeans) {
            @Override
            protected void onHolderCreated(final Holder holder) {
                holder.click(R.id.iv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // NO_POSITION means the row is no longer backed by data, for example
                        // during an update, so the click is ignored rather than indexing with -1.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        IAddGoodsCategoryActivity.startActivityForResult(IEditCategoryActivity.this, IEditCategoryActivity.this.categoryBeans.get(holder.getAdapterPosition()), REQUEST_ADD_GOODS_CATEGORY);
                    }
                });
                holder.click(R.id.iv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        // The bean is fixed at click time, so confirming deletes this category
                        // even if the list reloads while the dialog is open.
                        final GoodsCategoryBean categoryBean = IEditCategoryActivity.this.categoryBeans.get(holder.getAdapterPosition());
                        new GeneralDialog.Builder(IEditCategoryActivity.this)
                                .setTitleText("删除分类")
                                .setContentText(String.format("确认删除 \"%s\"?", categoryBean.getCategoryName()))
                                .setNegativeButton("取消", new GeneralDialog.OnButtonClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确认删除", new GeneralDialog.OnButtonClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                        // Deletion is keyed by merchant code and category code,
                                        // not by id.
                                        mPresenter.deleteCategory(StoreHelper.instance(IEditCategoryActivity.this).getStoreInfo().getMerchantCode(), categoryBean.getCategoryCode());
                                    }
                                }).build().show();
                    }
                });
            }

            @Override
            protected void onBindData(GoodsCategoryBean goodsCategoryBean, Holder viewHolder, int position) {
                viewHolder.text(R.id.tv_title, goodsCategoryBean.getCategoryName());
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onDeleteSucceed() {
        // Recorded so that leaving the screen reports RESULT_OK even though no form was opened.
        isModified = true;
        getCategoryData();
    }

    /**
     * Shared by the add and edit launches, so one case in onActivityResult handles both.
     */
    private static final int REQUEST_ADD_GOODS_CATEGORY = 0x110;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or backed-out forms return without a reload.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_ADD_GOODS_CATEGORY:
                getCategoryData();
                isModified = true;
                break;
        }
    }

    @Override
    public void finishPage(View view) {
        // The title bar's back action goes through onBackPressed, so the modified result is set
        // the same way as for the system back.
        onBackPressed();
    }

    private boolean isModified;

    @Override
    public void onBackPressed() {
        // Any delete or saved form since the screen opened makes the caller receive RESULT_OK;
        // otherwise the default back finishes with the default cancelled result.
        if (isModified) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    public static void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(
                new Intent(activity, IEditCategoryActivity.class), requestCode);
    }
}
