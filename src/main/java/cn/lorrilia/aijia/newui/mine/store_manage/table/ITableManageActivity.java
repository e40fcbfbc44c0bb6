/*
 * Hosts the table management screen: a list of table categories and a ViewPager with one
 * ITableListFragment per category. Both are kept in the same order, so list position i and page i
 * refer to the same category. On start it asks ITableManagePresenter for the merchant's categories
 * and builds both widgets from the reply. Adding a category or a table opens another screen for a
 * result. A successful result either reloads all categories or refreshes only the affected pages,
 * and sets a flag so that leaving this screen reports RESULT_OK to whoever started it.
 */
package cn.lorrilia.aijia.newui.mine.store_manage.table;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.adapter.CommonFragmentPagerAdapter;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.alex.base.BaseSingleChooseAdapter;
import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.TableCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.TableListBean;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ITableManageActivity extends BaseMvpActivity<ITableManagePresenter>
        implements ITableManageContract.View {
    @BindView(R.id.ll_top)  LinearLayout              mLlTop;
    @BindView(R.id.tv_title)    TextView                  mTvTitle;
    @BindView(R.id.rv_goods_category)
    RecyclerView              rvGoodsCategory;
    @BindView(R.id.viewPager)   ViewPager                 viewPager;

    /**
     * Backing list for the category adapter; each reload clears and refills it in place, so the
     * adapter built over it and iv_add_table see the same instance.
     */
    private ArrayList<TableCategoryBean> tableCategoryBeans = new ArrayList<>();
    /**
     * Page i shows tableCategoryBeans.get(i); the list is replaced as a whole whenever the
     * categories are reloaded.
     */
    private List<ITableListFragment>     fragments          = new ArrayList<>();
    /**
     * Distinct request codes let onActivityResult tell an add or edit table result from an add
     * category result.
     */
    private static final int REQUEST_ADD_TABLE          = 0x1211;
    private static final int REQUEST_ADD_TABLE_CATEGORY = 0x3322;
    /**
     * Set once a child screen reports a change; finishPage and onBackPressed read it to decide
     * which result goes back to the caller.
     */
    private       boolean        isDataChanged      = false;

    /**
     * The caller chooses rtc and gets RESULT_OK back only if something was changed on this screen.
     */
    public static void startForResult(Activity activity, int rtc) {
        activity.startActivityForResult(new Intent(activity, ITableManageActivity.class), rtc);
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initView() {
        initStatusBar();
        getData();
    }

    private void getData() {
        mPresenter.getTableCategoryList(
                StoreHelper.instance(this).getStoreInfo().getMerchantCode());
    }

    @SuppressLint("ObsoleteSdkInt")
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The top bar grows by the status bar height and is padded by the same amount, so its
            // content keeps its own height below the status bar. For example, a 56 px bar under a
            // 24 px status bar becomes 80 px tall with 24 px of top padding.
            ViewGroup.LayoutParams layoutParams = mLlTop.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, statusBarHeight, 0, 0);
            layoutParams.height += statusBarHeight;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initListener() {

    }


    @Override
    protected ITableManagePresenter bindPresenter() {
        return new ITableManagePresenter(this);
    }

    @Override
    public void onGetTableCategoryList(ArrayList<TableCategoryBean> data) {
        tableCategoryBeans.clear();
        tableCategoryBeans.addAll(data);
        // The selected row gets the primary colour text on a light background; every other row
        // gets grey text on a transparent background.
        BaseSingleChooseAdapter<TableCategoryBean> adapter = new BaseSingleChooseAdapter<TableCategoryBean>(this, R.layout.item_goods_category_list, tableCategoryBeans) {
            int selectedColor     = ContextCompat.getColor(ITableManageActivity.this, R.color.colorPrimary);
            int normalColor       = Color.parseColor("#555555");
            int itemSelectedColor = Color.parseColor("#fdfdfd");

            @Override
            protected void onBindData(final TableCategoryBean info, BaseRecyclerViewAdapter.Holder holder, int position) {
                holder.<TextView>findViewById(R.id.tv_title).setTextColor(getSelectedPosition() == position ? selectedColor : normalColor);
                holder.itemView.setBackgroundColor(getSelectedPosition() == position ? itemSelectedColor : Color.TRANSPARENT);
                holder.text(R.id.tv_title, info.getTableAreaName());
            }
        };
        rvGoodsCategory.setAdapter(adapter);
        // The first category starts selected, matching page 0 of the pager.
        adapter.setSelectedPosition(0);
        adapter.setOnItemSelectedListener(new BaseSingleChooseAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The pager switches without smooth scrolling; the index maps straight to the page
                // because fragments follow the list order.
                viewPager.setCurrentItem(index, false);
            }

            @Override
            public void onItemReselected(int index) {
            }
        });
        rvGoodsCategory.setLayoutManager(new LinearLayoutManager(this));
        // Each reload builds a fresh fragment list, one fragment per category in list order.
        fragments = new ArrayList<>();
        for (TableCategoryBean tableCategoryBean : tableCategoryBeans) {
            fragments.add(ITableListFragment.newInstance(tableCategoryBean));
        }
        // Keeping as many offscreen pages as there are categories holds every page, so
        // onActivityResult can refresh any page, not only those next to the current one.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments));

    }

    @Override
    public void onGetCategoryData(ArrayList<GoodsCategoryBean> data) {
    }

    @Override
    public void onDeleteSucceed() {

    }

    @Override
    public void onLoadDataFailed() {

    }

    @OnClick(R.id.iv_add_table)
    void iv_add_table() {
        // With no categories there is no page to take a category from, so a toast is shown and
        // nothing opens.
        if (tableCategoryBeans.size() == 0) {
            com.hjq.toast.ToastUtils.show("请添加桌台分类");
            return;
        }
        // The new table goes into the category of the page currently shown.
        IAddTableActivity.startActivityForResult(this,
                tableCategoryBeans.get(viewPager.getCurrentItem()), REQUEST_ADD_TABLE);
    }

    @OnClick(R.id.ll_add_new_category)
    void ll_add_new_category() {
        IEditTableCategoryActivity.startActivityForResult(this, REQUEST_ADD_TABLE_CATEGORY);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_itable_manage;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens leave the lists and the change flag as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_TABLE_CATEGORY:
                    // A new category changes the set of pages, so the category list and the pager
                    // are rebuilt from the server.
                    getData();
                    isDataChanged = true;
                    break;
                case REQUEST_ADD_TABLE:
                    // Without a result intent there is nothing to refresh, and the change flag
                    // stays unset.
                    if (data == null) {
                        return;
                    }
                    String code = data.getStringExtra("code");
                    if (code != null) {
                        // refresh every category page whose code appears in the result
                        for (int i = 0; i < tableCategoryBeans.size(); i++) {
                            // The match is by substring: with a code of "A01,A02" the categories
                            // A01 and A02 both refresh, and so would a category coded "A0".
                            if (code.contains(tableCategoryBeans.get(i).getTableAreaCode())) {
                                fragments.get(i).refreshData();
                            }
                        }
                        isDataChanged = true;
                    }
                    break;
            }
        }
    }

    /**
     * Editing reuses REQUEST_ADD_TABLE, so an edit's result goes through the same page refresh
     * path as an add.
     */
    public void jumpToEditPage(TableListBean tableListBean) {
        IAddTableActivity.startActivityForResult(this,
                tableListBean, REQUEST_ADD_TABLE);
    }

    @Override
    public void finishPage(View view) {
        // When something changed, the caller gets RESULT_OK in place of the default close
        // behaviour.
        if (isDataChanged) {
            setResult();
        } else {
            super.finishPage(view);
        }
    }

    @Override
    public void onBackPressed() {
        // Back follows the same rule as finishPage.
        if (isDataChanged) {
            setResult();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The overload with no arguments sets RESULT_OK on this activity and closes it.
     */
    private void setResult() {
        setResult(RESULT_OK);
        finish();
    }

}
