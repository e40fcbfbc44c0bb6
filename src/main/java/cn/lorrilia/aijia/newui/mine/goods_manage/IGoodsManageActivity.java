/*
 * Goods-management screen with a category list on the left and a ViewPager on the right holding
 * one goods-list fragment per category. On start it shows categories cached in StoreHelper, then
 * asks the presenter for fresh ones. onGetCategoryData saves the new list to the cache and
 * rebuilds both views through setAdapter. onLoadDataFailed shows the failure view only when the
 * cache is empty. Screens it opens report back through onActivityResult, which either reloads
 * categories or posts the new goods code on EventBus.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage;

import android.content.Context;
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
import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.aijia.newui.mine.goods_manage.category.IEditCategoryActivity;
import cn.lorrilia.aijia.newui.mine.goods_manage.goods.GoodsActivity;
import cn.lorrilia.aijia.newui.mine.goods_manage.list.IGoodsListFragment;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：商品管理
 */
public class IGoodsManageActivity extends
        BaseMvpActivity<IGoodsManagerPresenter> implements IGoodsManagerContract.View {

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_load_failed)
    LinearLayout llLoadFailed;
    @BindView(R.id.rv_goods_category)
    RecyclerView rvGoodsCategory;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * 启动IGoodsManageActivity
     *
     * @param context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, IGoodsManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_igoods_manage;
    }

    @Override
    protected IGoodsManagerPresenter bindPresenter() {
        return new IGoodsManagerPresenter(this);
    }

    /**
     * Shared with the category adapter, so setAdapter refills this same list rather than replacing
     * it. Its order also fixes the page order, so adapter position n always matches ViewPager page
     * n.
     */
    private ArrayList<GoodsCategoryBean> categoryBeans = new ArrayList<>();
    private List<IGoodsListFragment> fragments = new ArrayList<>();

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        initStatusBar();

        // Cached categories are shown right away so the screen has content before the network
        // reply arrives. The request below is still sent whether or not the cache has data.
        List<GoodsCategoryBean> productCategory = StoreHelper.instance(this).getProductCategory();
        if (productCategory != null && productCategory.size() > 0) {
            showStatusView(0);
            setAdapter(productCategory);
        }
        getCategoryData();
    }

    @Override
    protected void initTitleBar() {
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            /*
             * 获取状态栏高度以及actionBar的高度相加的和,
             */
            ViewGroup.LayoutParams layoutParams = mLlTop.getLayoutParams();
            // The bar is pushed below the status bar by padding, and its height grows by the same
            // amount so its own content keeps its original space.
            int statusBarHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, statusBarHeight, 0, 0);
            layoutParams.height += statusBarHeight;
        }
    }

    /**
     * 0：显示内容，1：加载中，其他：加载失败
     */
    public void showStatusView(int type) {
        // Type 0 hides both overlays; type 1 shows only the loading view; any other value, such as
        // 2, shows only the failure view.
        llLoadingView.setVisibility(type == 1 ? View.VISIBLE : View.INVISIBLE);
        llLoadFailed.setVisibility(type != 0 && type != 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void requestData() {

    }

    @OnClick({R.id.ll_add_goods, R.id.tv_click_to_retry, R.id.ll_add_new_category})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_goods:
                // This button opens the category editor; a successful result reloads the
                // categories.
                IEditCategoryActivity.startActivityForResult(this, REQUEST_ADD_GOODS_CATEGORY);
                break;
            case R.id.ll_add_new_category:
                // A goods item needs a category, so nothing opens while the list is empty.
                if (categoryBeans.size() == 0) {
                    ToastUtils.show("请添加商品分类");
                    return;
                }
                // The category shown on the current ViewPager page is handed to the goods screen.
                GoodsActivity.startActivityForResult(this, categoryBeans.get(viewPager.getCurrentItem()), REQUEST_ADD_GOODS);
                break;
            case R.id.tv_click_to_retry:
                showStatusView(1);
                getCategoryData();
                break;
        }
    }

    public void getCategoryData() {
        // The merchant code comes from the stored store info; the reply arrives later in
        // onGetCategoryData or onLoadDataFailed.
        mPresenter.getCategoryData(StoreHelper.instance(this).getStoreInfo().getMerchantCode());
    }

    @Override
    public void onGetCategoryData(ArrayList<GoodsCategoryBean> list) {
        // The fresh list goes to the cache first, so the next launch and later failures can fall
        // back on it.
        StoreHelper.instance(this).saveProductCategory(list);
        setAdapter(list);
    }

    /**
     * These request codes let onActivityResult tell the category editor's result from the goods
     * screen's result.
     */
    private static final int REQUEST_ADD_GOODS_CATEGORY = 0x110;
    private static final int REQUEST_ADD_GOODS = 0x220;


    private void setAdapter(List<GoodsCategoryBean> list) {
        showStatusView(0);
        categoryBeans.clear();
        categoryBeans.addAll(list);
        BaseSingleChooseAdapter<GoodsCategoryBean> singleChooseAdapter = new BaseSingleChooseAdapter<GoodsCategoryBean>(this, R.layout.item_goods_category_list, categoryBeans) {

            // Colors are read once per adapter instance and reused for every bound row.
            int selectedColor = ContextCompat.getColor(IGoodsManageActivity.this, R.color.colorPrimary);
            int normalColor = Color.parseColor("#555555");
            int itemSelectedColor = Color.parseColor("#fdfdfd");

            @Override
            protected void onBindData(
                    GoodsCategoryBean dataBean, BaseRecyclerViewAdapter.Holder baseViewHolder, int position) {

                TextView tvTitle = (TextView) baseViewHolder.findViewById(R.id.tv_title);

                tvTitle.setTextColor(getSelectedPosition() == position ? selectedColor : normalColor);
                // The selected row gets a near-white background; other rows get 0, which is fully
                // transparent.
                baseViewHolder.itemView.setBackgroundColor(getSelectedPosition() == position ? itemSelectedColor : 0);
                baseViewHolder.text(R.id.tv_title, dataBean.getCategoryName());
            }
        };
        rvGoodsCategory.setAdapter(singleChooseAdapter);
        // The first category starts selected, matching the ViewPager, which opens on page 0.
        singleChooseAdapter.setSelectedPosition(0);
        singleChooseAdapter.setOnItemSelectedListener(new BaseSingleChooseAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                //切换viewPager显示商品分类
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onItemReselected(int position) {

            }
        });
        rvGoodsCategory.setLayoutManager(new LinearLayoutManager(this));

        // A new fragment list is built on every reload, one fragment per category, in the same
        // order as the category list.
        fragments = new ArrayList<>();
        for (GoodsCategoryBean categoryBean : categoryBeans) {
            fragments.add(IGoodsListFragment.newInstance(categoryBean));
        }
        // The offscreen limit equals the page count, so every category's fragment stays alive
        // while the user switches pages.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    public void onLoadDataFailed() {
        List<GoodsCategoryBean> productCategory = StoreHelper.instance(this).getProductCategory();
        // A failure keeps the cached content visible when there is any; otherwise the failure view
        // with its retry button is shown.
        if (productCategory != null && productCategory.size() > 0) {
            showStatusView(0);
        } else {
            showStatusView(2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_GOODS_CATEGORY:
                    //删除或添加了分类
                    getCategoryData();
                    break;
                case REQUEST_ADD_GOODS:
                    // The "code" extra is split on commas and the second field is posted. For
                    // example, "12,abc" posts "abc" to EventBus subscribers, which refresh the
                    // goods lists.
                    if (data == null) return;
                    String result = data.getStringExtra("code");
                    if (!StringUtils.isEmpty(result)) {
                        String[] args = result.split(",");
                        EventBus.getDefault().post(args[1]);
                    }
                    //添加商品通知列表
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 跳转到编辑界面
     *
     * @param goodsBean
     */
    public void jumpToEditPage(GoodsListBean goodsBean) {
        // Edit requests use the same request code as adds, so both results take the same EventBus
        // path in onActivityResult.
        GoodsActivity.startActivityForResult(this, goodsBean, REQUEST_ADD_GOODS);
    }
}
