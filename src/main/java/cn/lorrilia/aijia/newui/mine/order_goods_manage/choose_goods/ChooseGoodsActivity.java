/*
 * Lets the user pick goods for an order. It loads the agent's product categories through
 * ChooseGoodsPresenter and shows them as a single-choice list beside a ViewPager that holds one
 * ChooseGoodsListFragment per category, and the two are kept in step by position. Picked goods are
 * recorded in shared static state on Global: orderItemList holds one entry per product with its
 * counts, and mMap holds item lists keyed by product code. Each resume, each add-category result
 * and each commit from the add-goods window reloads the categories, which rebuilds both the list
 * and the pages. Searching, scanning, viewing chosen goods and placing the order all go through
 * OnViewClicked.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.choose_goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.alex.base.BaseSingleChooseAdapter;
import cn.lorrilia.aijia.global.Global;
import cn.lorrilia.aijia.newui.home.ScanActivity;
import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.aijia.newui.mine.goods_manage.IGoodsManageActivity;
import cn.lorrilia.aijia.newui.mine.goods_manage.category.IEditCategoryActivity;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.already_choose.AlreadyChooseActivity;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.choose_goods.list.ChooseGoodsListFragment;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.place_order.PlaceOrderActivity;
import cn.lorrilia.aijia.utils.Utils;
import cn.lorrilia.aijia.widget.AddGoodsWindow;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品
 **/
public class ChooseGoodsActivity extends BaseMvpActivity<ChooseGoodsPresenter> implements ChooseGoodsContract.View {
    /**
     * Request code for IEditCategoryActivity; a RESULT_OK answer to it reloads the categories.
     */
    private static final int REQUEST_ADD_GOODS = 0x110;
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
    @BindView(R.id.sort_window_ll)
    LinearLayout mSortWindowLl;
    @BindView(R.id.already_choose_num_tv)
    TextView mAlreadyChooseNumTv;
    @BindView(R.id.search_condition_et)
    EditText mSearchConditionEt;
    @BindView(R.id.goods_root_ll)
    LinearLayout mGoodsRootLl;

    /**
     * Each committed batch of items, merged with the earlier items for the same product, is
     * appended here.
     */
    List<GoodsListBean> list = new ArrayList<>();
    /**
     * Reset to false by closeSortWindow; openSortWindow shows the window without setting it.
     */
    private boolean isSort = false;
    /**
     * Read from the starting intent's businessDate extra and passed on to PlaceOrderActivity;
     * start puts no such extra, so it is null when the activity is opened through start.
     */
    private String mBusinessDate;

    @Override
    public void onLoadDataFailed() {
        showStatusView(2);
    }

    // status: 0 = loaded, 1 = loading, 2 = load failed
    public void showStatusView(int status) {
        // Any status other than 0 or 1 shows the failure panel. With status 0 both panels are
        // hidden, and at most one of them is ever visible.
        llLoadingView.setVisibility(status == 0 ? View.INVISIBLE :
                status == 1 ? View.VISIBLE : View.INVISIBLE);
        llLoadFailed.setVisibility(status == 1 ? View.INVISIBLE :
                status == 0 ? View.INVISIBLE : View.VISIBLE);
    }


    @OnClick(R.id.tv_click_to_retry)
    void tv_click_to_retry() {
        // The loading panel is shown before the new request, so the failure panel disappears at
        // once.
        showStatusView(1);
        getCategoryData();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ChooseGoodsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_goods;
    }

    @Override
    protected void initView() {
        initStatusBar();
        mBusinessDate=getIntent().getStringExtra("businessDate");

    }

    private void initStatusBar() {
        // On API 21 and later the top bar gets top padding equal to the status bar height and
        // grows by the same amount. For example, a 150px bar with a 72px status bar becomes 222px
        // tall with 72px of top padding.
        if (Build.VERSION.SDK_INT >= 21) {
            ViewGroup.LayoutParams layoutParams = mLlTop.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, statusBarHeight, 0, 0);
            layoutParams.height += statusBarHeight;
        }
    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty order means nothing is chosen, so the per-product map is reset to match before
        // the counts are redrawn.
        if (Global.orderItemList == null || Global.orderItemList.size() == 0) {
            Global.mMap.clear();
        }
        // Reloads on every resume, so the category badges follow the current Global.orderItemList.
        getCategoryData();
        showAlreadyChooseCount();
    }

    @Override
    protected void requestData() {
    }

    @Override
    protected void initData() {
    }


    @OnClick(R.id.ll_add_new_category)
    void ll_add_new_category() {
        IEditCategoryActivity.startActivityForResult(this, REQUEST_ADD_GOODS);
    }

    private double mSumPrice = 0;

    private ArrayList<GoodsCategoryBean> categoryBeans = new ArrayList<>();
    List<ChooseGoodsListFragment> fragments = new ArrayList<>();

    /**
     * Each call replaces the category copy, the adapter and all pages, and selects position 0
     * again, so a reload always returns to the first category.
     */
    @Override
    public void onGetCategoryData(ArrayList<GoodsCategoryBean> categoryBeans) {

        showStatusView(0);
        this.categoryBeans.clear();
        this.categoryBeans.addAll(categoryBeans);

        BaseSingleChooseAdapter<GoodsCategoryBean> baseSingleChooseAdapter
                = new BaseSingleChooseAdapter<GoodsCategoryBean>(this,
                R.layout.item_goods_category_list, this.categoryBeans) {

            // The colours are resolved once per adapter. The selected row gets primary-colour text
            // on a near-white background; the other rows get grey text on a transparent
            // background.
            int selectedColor = ContextCompat.getColor(ChooseGoodsActivity.this, R.color.colorPrimary);
            int normalColor = Color.parseColor("#555555");
            int itemSelectedColor = Color.parseColor("#fdfdfd");

            @Override
            protected void onBindData(GoodsCategoryBean bean, BaseRecyclerViewAdapter.Holder holder, int position) {
                // number of chosen goods in this category
                int selectNum = 0;
                // Sums alreadyChooseNumber over the orderItemList entries whose categoryCode
                // equals this category's code. For example, entries with 2 and 3 give a badge of
                // 5, and a sum of 0 hides the badge.
                for (GoodsListBean goodsListBean : Global.orderItemList) {
                    if (bean.getCategoryCode().equals(goodsListBean.categoryCode)) {
                        selectNum += goodsListBean.alreadyChooseNumber;
                    }
                }

                if (selectNum > 0) {
                    holder.text(R.id.already_choose_num_tv, selectNum + "");
                    holder.findViewById(R.id.already_choose_num_tv).setVisibility(View.VISIBLE);
                } else {
                    holder.findViewById(R.id.already_choose_num_tv).setVisibility(View.GONE);
                }
                ((TextView) holder.findViewById(R.id.tv_title)).setTextColor(getSelectedPosition() == position ?
                        selectedColor : normalColor);

                holder.itemView.setBackgroundColor(getSelectedPosition() == position ?
                        itemSelectedColor : Color.TRANSPARENT);

                holder.text(R.id.tv_title, bean.getCategoryName());


            }
        };
        rvGoodsCategory.setAdapter(baseSingleChooseAdapter);
        // Position 0 is selected to match the ViewPager, which also starts on its first page.
        baseSingleChooseAdapter.setSelectedPosition(0);
        baseSingleChooseAdapter.setOnItemSelectedListener(new BaseSingleChooseAdapter.OnItemSelectedListener() {

            @Override
            public void onItemSelected(int position) {
                // The page index equals the category position because the fragments are built in
                // the same order as categoryBeans; false turns off the scroll animation.
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onItemReselected(int position) {

            }
        });

        rvGoodsCategory.setLayoutManager(new LinearLayoutManager(this));
        // A new fragment list replaces the previous one on each load, and search uses this field
        // to reach the page on screen.
        fragments = new ArrayList<>();
        for (GoodsCategoryBean c : this.categoryBeans) {
            fragments.add(ChooseGoodsListFragment.newInstance(c));
        }
        // The limit equals the page count, so every category's fragment stays alive while the user
        // switches categories.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scanned code (ScanActivity answers 1000 with "url") is searched like a typed keyword.
        if (resultCode == 1000 && data != null) {
            mSearchConditionEt.setText(data.getStringExtra("url"));
            OnViewClicked(findViewById(R.id.search_goods_iv));
        }
        if (resultCode == Activity.RESULT_OK) {
            // Reloads after a category is added, so the new category appears in the list and gets
            // a page.
            if (requestCode == REQUEST_ADD_GOODS) {
                getCategoryData();
            }
        }
    }

    @Override
    protected ChooseGoodsPresenter bindPresenter() {
        return new ChooseGoodsPresenter(this);
    }

    public void getCategoryData() {
        // The answer arrives asynchronously in onGetCategoryData or onLoadDataFailed.
        mPresenter.getCategoryData(Global.agentCode);
    }

    private void closeSortWindow() {
        mSortWindowLl.setVisibility(View.GONE);
        isSort = false;
    }

    private void openSortWindow() {
        mSortWindowLl.setVisibility(View.VISIBLE);
    }

    /**
     * Opens AddGoodsWindow for one goods entry. On commit it folds the chosen items into
     * Global.mMap and Global.orderItemList, refreshes the total badge and reloads the categories
     * so the per-category badges are recounted.
     */
    public void showBottomWindow(GoodsListBean indexList) {

        AddGoodsWindow addGoodsWindow = new AddGoodsWindow(this, indexList);
        // Anchored at the bottom of the window with a 9dp horizontal offset.
        addGoodsWindow.showAtLocation(mLlTop, Gravity.BOTTOM, Utils.dip2px(getApplicationContext(),
                9.0F), Utils.dip2px(getApplicationContext(), 0.0F));
        addGoodsWindow.setOnViewClickedListener(new AddGoodsWindow.OnViewClickedListener() {
            @Override
            public void onCommitViewClicked(View view, String number,
                                            List<GoodsListBean> goodsItems, String productCode) {

                addGoodsWindow.dismiss();
                // Earlier items for this product are appended after the new ones. The map entry
                // therefore holds every item chosen so far, and goodsItems.get(0) still comes from
                // this commit.
                if (Global.mMap.containsKey(productCode)) {
                    goodsItems.addAll((List<GoodsListBean>) Global.mMap.get(productCode));
                }
                list.addAll(goodsItems);
                Global.mMap.put(productCode, goodsItems);
                boolean isGoodExist = false;
                // goodsItems must not be empty, since its first element becomes the record for
                // this commit.
                GoodsListBean goodsBean = goodsItems.get(0);
                //  3.计算新增数量是多少
                goodsBean.alreadyChooseNumber = Integer.parseInt(number);
                goodsBean.num = Integer.parseInt(number);
                // The loop reads only the first element. sumPrice is that element's normalPrice
                // times the item count, and the count includes merged earlier items. For example,
                // a price of 2.5 with 3 new and 2 earlier items gives 12.5.
                for (GoodsListBean selectedGoods : goodsItems) {
                    goodsBean.sumPrice = selectedGoods.normalPrice * goodsItems.size();
                    break;
                }
                //  1.订单数据里存在该产品
                for (GoodsListBean bean : Global.orderItemList) {
                    // Every entry with the same productCode has this commit's counts added and its
                    // sumPrice recomputed in the same way.
                    if (bean.productCode.equals(goodsBean.productCode)) {
                        isGoodExist = true;
                        bean.alreadyChooseNumber = bean.alreadyChooseNumber
                                + goodsBean.alreadyChooseNumber;
                        bean.num = bean.num + goodsBean.num;
                        for (GoodsListBean selectedGoodsBean : goodsItems) {
                            bean.sumPrice = selectedGoodsBean.normalPrice * goodsItems.size();
                            break;
                        }
                    }
                }
                //2.原数据里没有该产品
                if (!isGoodExist) {
                    // A new entry takes smallImg as its list image.
                    goodsBean.listImg = goodsBean.smallImg;
                    Global.orderItemList.add(goodsBean);
                }

                // The total badge is refreshed first; the reload then redraws the per-category
                // badges.
                showAlreadyChooseCount();
                getCategoryData();
            }

        });
    }

    /**
     * Shows the sum of alreadyChooseNumber over all order entries and hides the badge when the sum
     * is 0.
     */
    public void showAlreadyChooseCount() {
        int selectNum = 0;
        for (GoodsListBean bean : Global.orderItemList) {
            selectNum += bean.alreadyChooseNumber;
        }

        if (selectNum > 0) {
            mAlreadyChooseNumTv.setVisibility(View.VISIBLE);
            mAlreadyChooseNumTv.setText(selectNum + "");
        } else {
            mAlreadyChooseNumTv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back_iv, R.id.already_choose_rl, R.id.scan_iv, R.id.commit_btn, R.id.search_goods_iv})
    public void OnViewClicked(View view) {
        // One Intent is shared by whichever branch starts another screen.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.search_goods_iv:
                String keyword = mSearchConditionEt.getText().toString().trim();
                // The keyword goes to the page on screen; with no categories loaded there is no
                // page and the keyword is not applied.
                if (!fragments.isEmpty()) {
                    fragments.get(viewPager.getCurrentItem()).setKeyWord(keyword);
                }
                break;
            case R.id.already_choose_rl:
                intent.setClass(getApplicationContext(), AlreadyChooseActivity.class);
                intent.putExtra("mMap", (Serializable) Global.mMap);
                startActivity(intent);
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.commit_btn:
                // The order screen receives both the product map and the business date taken from
                // the starting intent.
                intent.setClass(getApplicationContext(), PlaceOrderActivity.class);
                intent.putExtra("mMap", (Serializable) Global.mMap);
                intent.putExtra("businessDate", mBusinessDate);
                startActivity(intent);
                break;
            case R.id.scan_iv:
                // Request code 3000 is not checked here; onActivityResult reacts to result code
                // 1000 alone.
                ScanActivity.start(this, "goods", 3000);
                break;
            default:
                break;
        }
    }
}
