/*
 * Screen for adding goods to a cart for a table. A category list switches a ViewPager of
 * per-category goods fragments, and a slide-up panel lists what is already in the cart. The cart
 * itself lives in the ShopCartManager singleton. This activity registers as its listener, keeps
 * the cart panel and the matching category fragment in step after each count change, and then
 * refreshes the totals bar. Categories arrive from the presenter in onGetCategoryData, which
 * builds both the category adapter and the fragments, so search forwarding and cart syncing reach
 * no fragment until then. Going to order either posts the cart through EventBus and finishes
 * (reserve mode) or opens the commit-order screen, and an order-succeeded local broadcast also
 * closes this screen.
 */
package cn.lorrilia.aijia.newui.mine.assistant.book;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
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
import cn.lorrilia.aijia.model.EventBean;
import cn.lorrilia.aijia.newui.mine.assistant.book.ShopCartManager.CartBean;
import cn.lorrilia.aijia.newui.mine.assistant.book.receiver.OrderSucceedReceiver;
import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.TableListBean;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 加购商品
 */
public class IBookGoodsActivity extends BaseMvpActivity<IBookGoodsPresenter> implements
        IBookGoodsContract.View,
        ShopCartManager.Listener,
        OrderSucceedReceiver.onOrderCommittedListener {
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_cart)
    RecyclerView rvCart;
    @BindView(R.id.rv_goods_category)
    RecyclerView rvGoodsCategory;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.tv_cart_amount)
    TextView tvCartAmount;
    @BindView(R.id.tv_order_details)
    TextView tvOrderDetails;
    @BindView(R.id.tv_go_order)
    TextView tvGoOrder;

    @BindView(R.id.ll_cart_list_container)
    LinearLayout llCartListContainer;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.fl_cart_mask)
    FrameLayout flCartMask;

    /**
     * Taken from ShopCartManager.getList() when the activity is constructed. It serves as the cart
     * panel adapter's data and as the empty-cart test in tv_go_order and fl_toggle_cart_list.
     */
    private List<CartBean> cartBeans = ShopCartManager.instance().getList();
    private BaseRecyclerViewAdapter<CartBean> goodsListAdapter;
    private ArrayList<GoodsCategoryBean> categoryBeans = new ArrayList<>();
    /**
     * One fragment per category, in the same order as categoryBeans, so index i in one list
     * matches index i in the other. onGetCategoryData replaces the whole list.
     */
    private List<IBookGoodsListFragment> fragments = new ArrayList<>();
    private TableListBean tableListBean;
    private OrderSucceedReceiver orderSucceedReceiver;
    /**
     * When true, the order-details button is hidden and tv_go_order hands the cart back through
     * EventBus instead of opening the commit screen.
     */
    private boolean isReserveOrder; // 是否是预定订单

    /**
     * The table is sent under "table" and read back in onCreate with getSerializableExtra. The
     * flag is sent under "reserve_order" and defaults to false when absent.
     */
    public static void start(Context context, TableListBean tableListBean, boolean isReserverOrder) {
        Intent intent = new Intent(context, IBookGoodsActivity.class);
        intent.putExtra("table", tableListBean);
        intent.putExtra("reserve_order", isReserverOrder);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate so isReserveOrder and tableListBean are
        // already set for anything the base onCreate goes on to run; initView reads
        // isReserveOrder.
        tableListBean = (TableListBean) getIntent().getSerializableExtra("table");
        isReserveOrder = getIntent().getBooleanExtra("reserve_order", false);
        orderSucceedReceiver = new OrderSucceedReceiver(this);
        // Unregistered in onDestroy. When an order is committed, the broadcast reaches
        // onOrderSucceed, which closes this screen.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(orderSucceedReceiver, new IntentFilter(OrderSucceedReceiver.ACTION_ORDER_SUCCEED));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // In reserve mode the details entry is removed and the go-order button becomes a confirm
        // action.
        if (isReserveOrder) {
            tvOrderDetails.setVisibility(View.GONE);
            tvGoOrder.setText("确认");
        }

        initStatusBar();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // INVISIBLE rather than GONE keeps the clear icon's space, so the search row does
                // not shift. The text goes only to the visible page's fragment. The size check
                // covers the time before categories load, when fragments is empty.
                ivClearSearch.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                int currentItem = viewPager.getCurrentItem();
                if (currentItem < fragments.size()) {
                    fragments.get(currentItem).onSearchTextChanged(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // This is the only call that leads to categoryBeans and fragments being filled, through
        // the presenter's reply in onGetCategoryData.
        getCategoryData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initData() {
        // From here on, cart changes reach onGoodsNumChanged and onCartListClear until onDestroy
        // unregisters.
        ShopCartManager.instance().register(this);
        goodsListAdapter = new BaseRecyclerViewAdapter<CartBean>(this, R.layout.item_book_goods_list, cartBeans) {
            @Override
            protected void onHolderCreated(Holder holder) {
                holder.findViewById(R.id.iv_add).setOnClickListener(view -> {
                    // NO_POSITION means the row is being removed or rebound. The click is dropped
                    // rather than indexing cartBeans with -1.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // 购物车列表加
                    int num = ShopCartManager.instance()
                            .add(cartBeans.get(holder.getAdapterPosition()).goods, ShopCartManager.OperationSourceType.OPERATION_FROM_CART_LIST);
                    // The row updates itself from the returned count. onGoodsNumChanged, when
                    // given OPERATION_FROM_CART_LIST, refreshes only the category fragment and
                    // never this adapter.
                    holder.setVisibility(R.id.iv_minus, num > 0 ? View.VISIBLE : View.INVISIBLE);
                    holder.text(R.id.tv_num, String.valueOf(num));
                });
                holder.findViewById(R.id.iv_minus).setOnClickListener(view -> {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // 购物车列表减
                    int num = ShopCartManager.instance()
                            .reduce(cartBeans.get(holder.getAdapterPosition()).goods, ShopCartManager.OperationSourceType.OPERATION_FROM_CART_LIST);
                    holder.setVisibility(R.id.iv_minus, num > 0 ? View.VISIBLE : View.INVISIBLE);
                    holder.text(R.id.tv_num, String.valueOf(num));
                    // Reaching zero forces a full refresh so the list matches the cart afterwards.
                    // For example, count 1, tap minus, reduce returns 0, and notifyDataSetChanged
                    // runs.
                    if (num <= 0) {
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            protected void onBindData(CartBean data, Holder holder, int position) {
                holder.image(R.id.iv_cover, data.goods.smallImg);
                holder.text(R.id.tv_title, data.goods.productName);
                // The count is read from the manager at bind time, never stored on the row, so
                // every rebind shows the current cart state.
                int num = ShopCartManager.instance().getNum(data.goods);
                holder.setVisibility(R.id.iv_minus, num > 0 ? View.VISIBLE : View.INVISIBLE);
                holder.text(R.id.tv_num, String.valueOf(num));
                holder.text(R.id.tv_price, String.format("￥%s", data.goods.normalPrice));
                holder.text(R.id.tv_inventory, String.format("库存：%s", data.goods.stock));
            }
        };
        rvCart.setAdapter(goodsListAdapter);
        rvCart.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Pads the top bar by the status bar height and adds the same amount to its layout height, so
     * its content sits below a translucent status bar. Below API 21 nothing changes.
     */
    private void initStatusBar() {
        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= 21) {
            ViewGroup.LayoutParams layoutParams = mLlTop.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, statusBarHeight, 0, 0);
            layoutParams.height += statusBarHeight;
        }
    }

    @Override
    public void onLoadDataFailed() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ibook_goods;
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected IBookGoodsPresenter bindPresenter() {
        return new IBookGoodsPresenter(this);
    }

    /**
     * 获取商品分类列表
     */
    public void getCategoryData() {
        // The merchant code comes from the stored store info. The presenter answers through
        // onGetCategoryData or onLoadDataFailed.
        mPresenter.getCategoryData(StoreHelper.instance(this).getStoreInfo().getMerchantCode());
    }

    @OnClick(R.id.iv_clear_search)
    void iv_clear_search() {
        etSearch.getText().clear();
    }

    @Override
    public void onGetCategoryData(ArrayList<GoodsCategoryBean> categoryList) {
        // Refilled in place so the adapter built below and the index lookups in onGoodsNumChanged
        // use one and the same list.
        categoryBeans.clear();
        categoryBeans.addAll(categoryList);
        BaseSingleChooseAdapter<GoodsCategoryBean> categoryAdapter =
                new BaseSingleChooseAdapter<GoodsCategoryBean>(this, R.layout.item_goods_category_list, categoryBeans) {

                    // Computed once per adapter. The selected row gets the primary colour for its
                    // text plus the fixed highlight background; other rows get grey text on a
                    // transparent background.
                    int selectedColor = ContextCompat.getColor(IBookGoodsActivity.this, R.color.colorPrimary);
                    int normalColor = Color.parseColor("#555555");
                    int itemSelectedColor = Color.parseColor("#fdfdfd");

                    @Override
                    protected void onBindData(GoodsCategoryBean data, Holder holder, int position) {
                        ((TextView) holder.findViewById(R.id.tv_title)).setTextColor(
                                this.getSelectedPosition() == position ? selectedColor : normalColor
                        );
                        holder.itemView.setBackgroundColor(
                                this.getSelectedPosition() == position ? itemSelectedColor : Color.TRANSPARENT
                        );
                        holder.text(R.id.tv_title, data.getCategoryName());
                    }
                };
        rvGoodsCategory.setAdapter(categoryAdapter);
        // Position 0 is selected to match the ViewPager's first page.
        categoryAdapter.setSelectedPosition(0);
        categoryAdapter.setOnItemSelectedListener(new BaseSingleChooseAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // Clearing runs while the old page is still current, so the page being left
                // receives the empty search text. The switch is immediate, without a scroll
                // animation.
                iv_clear_search();  // 切换页面前清除搜索框文本
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onItemReselected(int position) {

            }
        });
        rvGoodsCategory.setLayoutManager(new LinearLayoutManager(this));   // 设置竖向滚动列表

        // 设置viewPager
        fragments = new ArrayList<>();
        // Fragment i shows categoryBeans[i], which is also category adapter position i.
        for (GoodsCategoryBean categoryBean : categoryBeans) {
            fragments.add(IBookGoodsListFragment.newInstance(categoryBean));
        }
        // All pages are kept as offscreen pages, so switching categories does not tear down a
        // page's views.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @OnClick(R.id.tv_go_order)
    void tv_go_order() {
        // An empty cart stops both branches and shows a toast.
        if (cartBeans.size() == 0) {
            Toast.makeText(this, "请添加商品", Toast.LENGTH_SHORT).show();
            return;
        }

        if (isReserveOrder) { // 预定订单，通过EventBus通知商品选择完成。
            EventBean eventBean = new EventBean();
            eventBean.setAction("action_reserve_product_to_order");
            // The cart list itself is the event content for the action_reserve_product_to_order
            // subscriber.
            eventBean.setContent(ShopCartManager.instance().getList());
            EventBus.getDefault().post(eventBean);
            finish();
        } else {    // 不是预定订单，跳转至ICommitOrderActivity，提交正常订单。
            // This screen stays open underneath and closes when the order-succeeded broadcast
            // arrives.
            ICommitOrderActivity.start(this, tableListBean);
        }
    }

    @OnClick(R.id.tv_order_details)
    void tv_order_details() {
        ITableOrderDetailActivity.start(this, tableListBean);
    }

    @Override
    public void onGoodsNumChanged(CartBean cartBean, ShopCartManager.OperationSourceType sourceType) {
        if (sourceType == ShopCartManager.OperationSourceType.OPERATION_FROM_CART_LIST) {
            for (int i = 0; i < categoryBeans.size(); i++) {
                if (categoryBeans.get(i).getCategoryCode().equals(cartBean.goods.categoryCode)) {
                    fragments.get(i).notifyList(cartBean);
                    break;
                }
            }
        } else {
            goodsListAdapter.notifyDataSetChanged();
        }
        calcCartInfo();
    }

    private void calcCartInfo() {
        // For example, 3 items worth 25.5 show the badge "3" and the amount "￥25.5". A zero value
        // hides its view but keeps its space.
        int cartNum = ShopCartManager.instance().getCartNum();
        double cartMoney = ShopCartManager.instance().getCartMoney();
        tvCartNum.setVisibility(cartNum > 0 ? View.VISIBLE : View.INVISIBLE);
        tvCartAmount.setVisibility(cartMoney > 0 ? View.VISIBLE : View.INVISIBLE);
        tvCartNum.setText(String.valueOf(cartNum));
        tvCartAmount.setText(String.format("￥%s", cartMoney));
    }

    @Override
    public void onCartListClear() {
        calcCartInfo();
        toggleCartList();
        goodsListAdapter.notifyDataSetChanged();
        for (IBookGoodsListFragment fragment : fragments) {
            fragment.notifyList(null);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before empty() keeps this listener out of the clear callback during
        // teardown. Emptying the cart means the next visit starts with an empty cart.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(orderSucceedReceiver);
        ShopCartManager.instance().unregister(this);
        ShopCartManager.instance().empty();
        super.onDestroy();
    }

    @OnClick(R.id.fl_cart_mask)
    void fl_cart_mask() {
        toggleCartList();
    }

    @OnClick(R.id.fl_toggle_cart_list)
    void fl_toggle_cart_list() {
        // With an empty cart a closed panel stays closed, but an open panel can still be closed.
        if (cartBeans.size() == 0 && !isCartListShowing()) {
            return;
        }
        toggleCartList();
    }

    @OnClick(R.id.tv_clear_cart_list)
    void tv_clear_cart_list() {
        // The UI refresh is left to the manager's onCartListClear callback.
        ShopCartManager.instance().empty();
    }

    /**
     * The mask's tag is the open/closed flag: non-null means the panel is open.
     */
    boolean isCartListShowing() {
        return flCartMask.getTag() != null;
    }

    /**
     * Flips the tag first, then runs a 200 ms decelerating fade on the mask and a slide on the
     * cart container. Opening fades from 0 to 1 and slides up from one own-height below (Y from 1
     * to 0). Closing does the reverse and leaves both views GONE.
     */
    private void toggleCartList() {
        boolean showCartList = flCartMask.getTag() == null;
        if (showCartList) {
            flCartMask.setTag(1);
        } else {
            flCartMask.setTag(null);
        }

        AlphaAnimation alphaAnimation = new AlphaAnimation(showCartList ? 0f : 1f, showCartList ? 1f : 0f);
        alphaAnimation.setDuration(200);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        flCartMask.setAnimation(alphaAnimation);
        flCartMask.setVisibility(showCartList ? View.VISIBLE : View.GONE);

        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, showCartList ? 1f : 0f, Animation.RELATIVE_TO_SELF, showCartList ? 0f : 1f);
        translateAnimation.setDuration(200);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        llCartListContainer.setAnimation(translateAnimation);
        llCartListContainer.setVisibility(showCartList ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open cart panel before it leaves the screen.
        if (isCartListShowing()) {
            toggleCartList();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onOrderSucceed() {
        finish();
    }
}
