/*
 * Lists the goods of one category passed in its arguments, with text search and an edit dialog for
 * stock, purchase price and visibility. Cached goods for the category are shown first.
 * lazyLoadData then fetches fresh ones whenever the page is visible, on refresh, after a
 * successful update or on a "refreshData" bus event. Two lists are kept: goodsListBeans holds the
 * full category result and goodsListBeansForAdapter holds what is displayed, so search results
 * replace only the displayed one and clearing the search restores the full list.
 */
package cn.lorrilia.aijia.newui.mine.inventory_query;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.aijia.utils.MenuUtils;
import cn.lorrilia.aijia.utils.PriceUtils;
import cn.lorrilia.aijia.widget.GoodsInfoDialog;
import cn.lorrilia.baselibrary.base.BaseMvpFragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsListFragment extends BaseMvpFragment<GoodsListPresenter> implements GoodsListContract.View {
    /**
     * Argument key for the serialized category passed by newInstance.
     */
    private static final String ARG_PARAM1 = "param1";

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;

    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;

    private BaseRecyclerViewAdapter<GoodsListBean> goodsListAdapter;
    private GoodsCategoryBean goodsCategoryBean;
    private String categoryCode;

    private GoodsInfoDialog goodsInfoDialog;
    /**
     * Full result of the last category load. Search never changes it, so the clear-search button
     * can restore from it.
     */
    private ArrayList<GoodsListBean> goodsListBeans = new ArrayList<>();
    /**
     * List the adapter draws from; it is edited in place because the adapter holds this same
     * instance.
     */
    private ArrayList<GoodsListBean> goodsListBeansForAdapter = new ArrayList<>();

    public static GoodsListFragment newInstance(GoodsCategoryBean param1) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (getArguments() != null) {
            goodsCategoryBean = (GoodsCategoryBean) getArguments().getSerializable(ARG_PARAM1);
            if (goodsCategoryBean != null) {
                // categoryCode keys the cached goods list in StoreHelper.
                categoryCode = goodsCategoryBean.getCategoryCode();
            }
        }
    }

    @Override
    protected GoodsListPresenter bindPresenter() {
        return new GoodsListPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_goods_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads here as well as from setUserVisibleHint, because the hint may be set before the
        // view exists, and then lazyLoadData returns early.
        lazyLoadData();
    }

    @Override
    protected void initListener() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Searches the merchant's goods by the entered text. The results arrive in
                // onQuerySucccess and replace only the displayed list.
                mPresenter.queryList(StoreHelper.instance(getActivity()).getStoreInfo().getMerchantCode(), etSearch.getText().toString());
            }
            return false;
        });
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once instead of waiting for the reload.
            refreshLayout.setRefreshing(false);
            lazyLoadData();
        });

        goodsListAdapter = new BaseRecyclerViewAdapter<GoodsListBean>(getContext(), R.layout.item_invenroty_query, goodsListBeansForAdapter) {
            @Override
            protected void onBindData(GoodsListBean goodsInfoBean, Holder holder, int i) {
                holder.image(R.id.iv_cover, goodsInfoBean.smallImg);
                holder.text(R.id.tv_title, goodsInfoBean.productName);
                TextView tvPurchasePrice = (TextView) holder.findViewById(R.id.tv_purchase_price);
                //进价
                tvPurchasePrice.setText("进价：" + PriceUtils.getMoney(true,PriceUtils.getDeciaNumber(goodsInfoBean.purchasePrice)));
                //售价
                PriceUtils.setMoneyText((TextView) holder.findViewById(R.id.tv_price), true, PriceUtils.getDeciaNumber(goodsInfoBean.normalPrice));
                holder.text(R.id.tv_inventory, String.format("库存：%s", goodsInfoBean.stock));
                // Each row opens the edit dialog for its own item.
                holder.itemView.setOnClickListener(view -> editStock(goodsInfoBean));
            }
        };
        recyclerView.setAdapter(goodsListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Cached goods for the category fill the list without waiting for the network; an empty or
        // missing cache leaves the list as it is.
        List<GoodsListBean> goodsList = StoreHelper.instance(getContext()).getProductGood(categoryCode);
        if (goodsList != null && goodsList.size() > 0) {
            setAdapter(goodsList);
        }
    }

    private void editStock(GoodsListBean bean) {
        if (bean != null) {
            View childView = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_edit, null);

            TextView tvBarCode = childView.findViewById(R.id.tv_bar_code);
            TextView tvProductName = childView.findViewById(R.id.tv_product_name);
            EditText et_currt_stock = childView.findViewById(R.id.et_currt_stock);
            EditText etPurchasePrice = childView.findViewById(R.id.et_purchase_price);

            ImageView ivClearStock = childView.findViewById(R.id.imgClearStock);
            ImageView ivClearPurchasePrice = childView.findViewById(R.id.imgClearPurchasePrice);

            Switch switchPutOn = childView.findViewById(R.id.swSmallprogramPutOn);

            tvBarCode.setText(bean.productCode);
            tvProductName.setText(bean.productName);
            etPurchasePrice.setText(PriceUtils.getDeciaNumber(bean.purchasePrice));
            // A non-zero isVisible turns the switch on; on confirm the switch is sent back as 1 or
            // 0.
            switchPutOn.setChecked(bean.isVisible != 0);

            KeyboardUtils.hideSoftInputByToggle(getActivity());
            et_currt_stock.requestFocus();
            // The watcher is registered before the stock text is set, so the cursor also lands
            // after the initial value, and each later edit moves it back to the end.
            et_currt_stock.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    et_currt_stock.setSelection(et_currt_stock.getText().length());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            et_currt_stock.setText(String.valueOf(bean.stock));

            // Each clear icon shows only while its field has focus.
            et_currt_stock.setOnFocusChangeListener((v, hasFocus) -> ivClearStock.setVisibility(hasFocus ? View.VISIBLE : View.GONE));
            etPurchasePrice.setOnFocusChangeListener((v, hasFocus) -> ivClearPurchasePrice.setVisibility(hasFocus ? View.VISIBLE : View.GONE));
            ivClearStock.setOnClickListener(v -> et_currt_stock.setText(""));
            ivClearPurchasePrice.setOnClickListener(v -> etPurchasePrice.setText(""));

            goodsInfoDialog = new GoodsInfoDialog.Builder(getActivity()).setView(childView).setOnPositiveListener(dialog -> {
                // Saving requires the user's menu permissions to include a specific named entry;
                // otherwise a no-permission toast is shown and nothing is sent.
                if (MenuUtils.getInstance().isExistName("库存修改")) {
                    String stock = et_currt_stock.getText().toString();
                    String purchasePrice = etPurchasePrice.getText().toString();

                    // Empty stock stops the save with a prompt, while an empty purchase price is
                    // sent as an empty string.
                    if (TextUtils.isEmpty(stock)) {
                        com.blankj.utilcode.util.ToastUtils.showLong("请输入商品库存数量");
                        return;
                    }
                    mPresenter.updateStock(StoreHelper.instance(getActivity()).getStoreInfo().getMerchantCode(), bean.productCode, purchasePrice,
                            stock, switchPutOn.isChecked() ? 1 : 0);
                    KeyboardUtils.hideSoftInputByToggle(getActivity());
                } else {
                    ToastUtils.show("没有修改权限");
                }

            }).create();
            goodsInfoDialog.show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoadData();
    }

    private void lazyLoadData() {
        // Only the visible page loads, and only once its view exists. The search text is cleared
        // first so the reload shows the full category.
        if (getUserVisibleHint()) {
            if (getView() == null) {
                return;
            }

            if (etSearch.length() > 0) {
                etSearch.getText().clear();
            }

            mPresenter.getGoodList(StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode(), goodsCategoryBean.getCategoryCode());
        }
    }

    @OnClick({R.id.iv_clear_search})
    void iv_clear_search() {
        etSearch.getText().clear();
        // Restores the full list saved by setAdapter without a new request.
        goodsListBeansForAdapter.clear();
        goodsListBeansForAdapter.addAll(goodsListBeans);
        goodsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetGoodsList(ArrayList<GoodsListBean> beans) {
        // Fresh results replace the cache for this category before they are shown.
        StoreHelper.instance(getContext()).saveProductGood(categoryCode, beans);
        setAdapter(beans);
    }

    private void setAdapter(List<GoodsListBean> beans) {
        progressBar.setVisibility(View.GONE);
        goodsListBeansForAdapter.clear();
        goodsListBeansForAdapter.addAll(beans);

        goodsListBeans.clear();
        goodsListBeans.addAll(beans);
        // An empty result shows the empty view; otherwise it is hidden with INVISIBLE, which keeps
        // its space in the layout.
        llEmptyView.setVisibility(beans.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        goodsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onQuerySucccess(List<GoodsListBean> goodsInfoBeans) {
        // The clear button appears only while there is search text, so it can return to the full
        // list.
        ivClearSearch.setVisibility(etSearch.getText().toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        goodsListBeansForAdapter.clear();
        goodsListBeansForAdapter.addAll(goodsInfoBeans);
        goodsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onQueryFailed(String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onUpdateStoce(String msg) {
        // goodsInfoDialog is the dialog from the latest editStock call. It is closed and the list
        // reloaded so the new stock shows.
        goodsInfoDialog.dismiss();
        ToastUtils.show(msg);
        lazyLoadData();
    }

    @Override
    public void onUpdateFailed(String msg) {
        ToastUtils.show(msg);
    }

    public void refreshData() {
        lazyLoadData();
    }

    @Subscribe
    public void onEvent(String eventName) {
        // Any String posted on the default bus arrives here, and only "refreshData" triggers a
        // reload.
        if ("refreshData".equals(eventName)) {
            lazyLoadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so events stop reaching the fragment after it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
