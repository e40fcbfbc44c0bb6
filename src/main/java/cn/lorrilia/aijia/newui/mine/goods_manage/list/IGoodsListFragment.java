/*
 * Shows one product category's goods in a swipe-to-refresh list with search and long-press delete.
 * The category code comes from the fragment arguments. lazyLoadData asks the presenter for that
 * category's list only once the view exists and the page is visible, and onGetGoodsList caches the
 * result in StoreHelper and fills the list. goodsListBeans holds the full category list and
 * goodsListBeansForAdapter holds what the adapter shows; search results replace the shown list,
 * and the clear-search button restores it from the full list. A successful delete, or an EventBus
 * string equal to the category code, triggers a reload.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.list;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.aijia.newui.mine.goods_manage.IGoodsManageActivity;
import cn.lorrilia.aijia.utils.PriceUtils;
import cn.lorrilia.baselibrary.base.BaseMvpFragment;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class IGoodsListFragment extends BaseMvpFragment<IGoodsListPresenter> implements IGoodsListContract.View {

    /**
     * Bundle key under which newInstance stores the category bean that onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";

    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;

    /**
     * Full list for the current category, kept so that clearing a search can restore it without a
     * new request.
     */
    private ArrayList<GoodsListBean> goodsListBeans = new ArrayList<>();

    /**
     * Backing list handed to the adapter when it is built; every update clears and refills this
     * same instance, so the adapter keeps seeing the current data.
     */
    private ArrayList<GoodsListBean> goodsListBeansForAdapter = new ArrayList<>();

    private BaseRecyclerViewAdapter<GoodsListBean> goodsListAdapter;

    /**
     * Stays null if no arguments or no bean were passed; it is then sent as the category of every
     * list request and used as the cache key.
     */
    private String categoryCode;

    public static IGoodsListFragment newInstance(GoodsCategoryBean goodsCateGory) {
        IGoodsListFragment fragment = new IGoodsListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, goodsCateGory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            GoodsCategoryBean bean = (GoodsCategoryBean) getArguments().getSerializable(ARG_PARAM1);
            if (bean != null) {
                categoryCode = bean.getCategoryCode();
            }
        }
    }

    @Override
    protected IGoodsListPresenter bindPresenter() {
        return new IGoodsListPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_igoods_list;
    }

    @Override
    protected void initData() {
    }


    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads here as well as in setUserVisibleHint, because the hint can be set before the view
        // exists, and lazyLoadData then returns early.
        lazyLoadData();
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(() -> {
            // The spinner is stopped at once rather than when the request finishes, and the reload
            // follows.
            refreshLayout.setRefreshing(false);
            lazyLoadData();

        });

        goodsListAdapter = new BaseRecyclerViewAdapter<GoodsListBean>(getContext(), R.layout.item_goods_manage_list, goodsListBeansForAdapter) {
            @Override
            protected void onHolderCreated(Holder holder) {
                holder.itemView.setOnLongClickListener(v -> {
                    // A holder whose item was removed reports NO_POSITION; returning false skips
                    // the dialog instead of indexing the list with -1.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return false;
                    GoodsListBean bean = goodsListBeansForAdapter.get(holder.getAdapterPosition());
                    GeneralDialog dialog = new GeneralDialog.Builder(getContext())
                            .setTitleText("删除商品")
                            .setContentText(String.format("确认删除 \"%s\"?", bean.productName))
                            .setNegativeButton("取消", Dialog::dismiss)
                            .setPositiveButton("确认删除", v1 -> {
                                v1.dismiss();
                                // The product is deleted under the current store's merchant code;
                                // on success the presenter calls onDeleteSucceed, which reloads
                                // the list.
                                mPresenter.deleteGoods(StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode(), bean.productCode);
                            })
                            .build();
                    dialog.show();
                    return true;
                });
            }

            @Override
            protected void onBindData(GoodsListBean item, Holder holder, int position) {
                holder.image(R.id.iv_cover, item.smallImg);
                holder.text(R.id.tv_title, item.productName);
                PriceUtils.setMoneyText((TextView) holder.findViewById(R.id.tv_price), true, PriceUtils.getDeciaNumber(item.normalPrice));
                holder.text(R.id.tv_inventory, String.format("库存：%s", (item.stock)));

                // Tapping a row opens the edit page in the hosting activity, which must be an
                // IGoodsManageActivity or the cast throws ClassCastException.
                holder.itemView.setOnClickListener(v -> {
                    //编辑页面
                    ((IGoodsManageActivity) getActivity()).jumpToEditPage(goodsListBeansForAdapter.get(position));
                });


            }
        };

        recyclerView.setAdapter(goodsListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Cached products for this category are shown right away, so the page has content before
        // any network result arrives.
        List<GoodsListBean> localData = StoreHelper.instance(getContext()).getProductGood(categoryCode);
        if (localData != null && localData.size() > 0) {
            setAdapter(localData);
        }
    }

    @Override
    protected void initListener() {
        // The keyboard's search action runs a server-side name search for the current store;
        // returning false leaves the event unconsumed.
        etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                mPresenter.queryList(StoreHelper.instance(getActivity()).getStoreInfo().getMerchantCode(), etSearch.getText().toString());
            }
            return false;
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoadData();
    }

    /**
     * 懒加载数据
     */
    private void lazyLoadData() {
        // Skips loading while the page is hidden or before its view exists, when the bound views
        // are not yet available.
        if (!getUserVisibleHint() || getView() == null) {
            return;
        }
            // Any search text is cleared because this reload replaces search results with the full
            // category list.
            if (etSearch.length() > 0)
                etSearch.getText().clear();
            mPresenter.getGoodList(StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode(), categoryCode);
    }


    @OnClick(R.id.iv_clear_search)
    void iv_clear_search() {
        // Restores the full category list without a network request.
        etSearch.getText().clear();
        goodsListBeansForAdapter.clear();
        goodsListBeansForAdapter.addAll(goodsListBeans);
        goodsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetGoodsList(ArrayList<GoodsListBean> goodsListBeans) {
        // Results are cached under categoryCode, so the next initView can show them before its own
        // request returns.
        StoreHelper.instance(getContext()).saveProductGood(categoryCode, goodsListBeans);
        setAdapter(goodsListBeans);
    }

    private void setAdapter(List<GoodsListBean> goodsListBeans) {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        goodsListBeansForAdapter.clear();
        goodsListBeansForAdapter.addAll(goodsListBeans);
        // this.goodsListBeans is the field; the parameter of the same name is the new data.
        this.goodsListBeans.clear();
        this.goodsListBeans.addAll(goodsListBeans);
        // The empty view is shown only when the new list has no items; INVISIBLE keeps its layout
        // space while hidden.
        llEmptyView.setVisibility(goodsListBeans != null && goodsListBeans.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        goodsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        // Only the progress bar is hidden; the list keeps whatever it last showed, whether cached
        // or loaded.
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDeleteSucceed() {
        lazyLoadData();
    }

    @Override
    public void onQuerySucccess(List<GoodsListBean> lists) {
        // The clear icon appears only when there is search text to clear.
        ivClearSearch.setVisibility(etSearch.getText().toString().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        // Only the displayed list is replaced; goodsListBeans keeps the full list for
        // iv_clear_search.
        goodsListBeansForAdapter.clear();
        goodsListBeansForAdapter.addAll(lists);
        goodsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onQueryFailed(String displayMessage) {
        ToastUtils.showLong(displayMessage);
    }

    /**
     * Loads the list for the given code rather than categoryCode, though onGetGoodsList still
     * caches the result under categoryCode.
     */
    public void refreshData(String position) {
        if (mPresenter != null) {
            mPresenter.getGoodList(StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode(), position);
        }
    }

    /**
     * A String posted on the EventBus that equals this page's category code triggers a reload.
     * Delivery depends on enableEventBus returning true.
     */
    @Subscribe
    public void onEvent(String position) {
        if (mPresenter != null && position.equals(categoryCode)) {
            mPresenter.getGoodList(StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode(), position);
        }
    }
}
