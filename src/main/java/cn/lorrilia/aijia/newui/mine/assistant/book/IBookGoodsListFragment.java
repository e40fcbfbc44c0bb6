/*
 * Shows the goods of one store category in a searchable list and lets the user raise or lower each
 * item's cart count. newInstance puts the category into the arguments, and onCreate reads it back.
 * The presenter then fetches the goods for the store's merchant code and that category code.
 * onGetGoodsList copies each result into two lists: goodsListBeans holds the full set, and
 * goodsListBeansForAdapter holds the subset the adapter shows. Every change to the search text
 * rebuilds the subset from the full set. Loading goes through lazyLoadData, which runs only when
 * the fragment is marked visible and has a view, so both onViewCreated and setUserVisibleHint call
 * it.
 */
package cn.lorrilia.aijia.newui.mine.assistant.book;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import cn.lorrilia.baselibrary.base.BaseMvpFragment;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link IBookGoodsListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class IBookGoodsListFragment extends BaseMvpFragment<IBookGoodsListPresenter> implements IBookGoodsListContract.View {
    private static final String ARG_PARAM1 = "param1";

    private GoodsCategoryBean goodsCategoryBean;

    /**
     * The full result of the last load. The search filter only reads it, so clearing the search
     * can always restore every item.
     */
    private ArrayList<GoodsListBean> goodsListBeans = new ArrayList<>();
    /**
     * The list handed to the adapter. Click handlers look items up here by adapter position, so it
     * must stay in the order the adapter shows; it is always refilled in place with clear and
     * addAll.
     */
    private ArrayList<GoodsListBean> goodsListBeansForAdapter = new ArrayList<>();

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;

    private BaseRecyclerViewAdapter<GoodsListBean> goodsListAdapter;

    public IBookGoodsListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment IBookGoodsListFragment.
     */
    public static IBookGoodsListFragment newInstance(GoodsCategoryBean param1) {
        IBookGoodsListFragment fragment = new IBookGoodsListFragment();
        Bundle args = new Bundle();
        // The category travels as a Serializable extra, so GoodsCategoryBean must stay
        // Serializable.
        args.putSerializable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the no-argument constructor has no arguments, so the category
        // stays null.
        if (getArguments() != null) {
            goodsCategoryBean = (GoodsCategoryBean) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    protected IBookGoodsListPresenter bindPresenter() {
        return new IBookGoodsListPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view exists from here on, so a fragment that is already visible loads now; an
        // earlier setUserVisibleHint call did nothing because the view was missing.
        lazyLoadData();
    }

    @Override
    protected void initView() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The filtered list is rebuilt on every keystroke. An empty text copies the whole
                // list back; any other text keeps only names containing it as a case-sensitive
                // substring. With "Green Tea" and "Milk", typing "Tea" keeps one row and typing
                // "tea" keeps none.
                goodsListBeansForAdapter.clear();
                // INVISIBLE rather than GONE, so the search box keeps its width when the icon
                // hides.
                ivClearSearch.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.INVISIBLE);

                if (TextUtils.isEmpty(charSequence)) {
                    goodsListBeansForAdapter.addAll(goodsListBeans);
                } else {
                    for (GoodsListBean goodsListBean : goodsListBeans) {
                        // Items without a name never match a non-empty search.
                        if (goodsListBean.productName != null && goodsListBean.productName.contains(charSequence)) {
                            goodsListBeansForAdapter.add(goodsListBean);
                        }
                    }
                }

                goodsListAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The swipe spinner stops at once instead of waiting for the reply, and the reload also
        // clears the search text.
        refreshLayout.setOnRefreshListener(() -> {
            refreshLayout.setRefreshing(false);
            lazyLoadData();
        });

        goodsListAdapter = new BaseRecyclerViewAdapter<GoodsListBean>(getContext(), R.layout.item_book_goods_list, goodsListBeansForAdapter) {
            @Override
            protected void onBindData(GoodsListBean item, Holder holder, int position) {
                holder.image(R.id.iv_cover, item.smallImg);
                holder.text(R.id.tv_title, item.productName);

                // The count is read from the cart manager on every bind, so a full
                // notifyDataSetChanged picks up cart changes made outside this list.
                int num = ShopCartManager.instance().getNum(item);
                // The minus button shows only while the count is above zero.
                holder.setVisibility(R.id.iv_minus, num <= 0 ? View.INVISIBLE : View.VISIBLE);
                holder.text(R.id.tv_num, String.valueOf(num));
                holder.text(R.id.tv_price, String.format("￥%s", item.normalPrice));
                holder.text(R.id.tv_inventory, String.format("库存：%s", item.stock));
            }

            @Override
            protected void onHolderCreated(Holder holder) {
                // Listeners are attached once per holder. The holder is reused for other rows, so
                // the item is resolved from the adapter position at click time rather than
                // captured here.
                holder.findViewById(R.id.iv_add).setOnClickListener(view -> {
                    // NO_POSITION means the row is being removed or is not laid out yet, so the
                    // click is ignored.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    GoodsListBean goods = goodsListBeansForAdapter.get(holder.getAdapterPosition());
                    // Only this row is updated, using the count that add returns, so no full
                    // redraw is needed.
                    int num = ShopCartManager.instance().add(goods, ShopCartManager.OperationSourceType.OPERATION_FROM_GOODS_LIST);
                    holder.setVisibility(R.id.iv_minus, num <= 0 ? View.INVISIBLE : View.VISIBLE);
                    holder.text(R.id.tv_num, String.valueOf(num));
                });

                holder.findViewById(R.id.iv_minus).setOnClickListener(view -> {
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    GoodsListBean goods = goodsListBeansForAdapter.get(holder.getAdapterPosition());
                    int num = ShopCartManager.instance().reduce(goods, ShopCartManager.OperationSourceType.OPERATION_FROM_GOODS_LIST);
                    holder.setVisibility(R.id.iv_minus, num <= 0 ? View.INVISIBLE : View.VISIBLE);
                    holder.text(R.id.tv_num, String.valueOf(num));
                });
            }
        };
        recyclerView.setAdapter(goodsListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_ibook_goods_list;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoadData();
    }

    private void lazyLoadData() {
        // Each time the fragment turns visible with a view, it reloads from the server again.
        if (getUserVisibleHint() && getView() != null) {
            // Clearing the text fires onTextChanged, which refills the shown list with the old
            // full set until the new reply arrives.
            if (etSearch.length() > 0) {
                etSearch.getText().clear();
            }
            mPresenter.getGoodList(StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode(), goodsCategoryBean.getCategoryCode());
        }
    }

    @OnClick(R.id.iv_clear_search)
    void iv_clear_search() {
        etSearch.getText().clear();
    }

    @Override
    public void onGetGoodsList(ArrayList<GoodsListBean> goodsListBeans) {
        progressBar.setVisibility(View.GONE);
        goodsListBeansForAdapter.clear();
        goodsListBeansForAdapter.addAll(goodsListBeans);
        this.goodsListBeans.clear();
        this.goodsListBeans.addAll(goodsListBeans);
        // Refers to the parameter. The empty view appears only for an empty reply, e.g. size 0
        // makes it VISIBLE.
        llEmptyView.setVisibility(goodsListBeans.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        goodsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDeleteSucceed() {
        lazyLoadData();
    }

    public void refreshData() {
        lazyLoadData();
    }

    public void notifyList(ShopCartManager.CartBean cartBean) {
        // The cart bean is not used. Every visible row rebinds and rereads its count from the cart
        // manager.
        goodsListAdapter.notifyDataSetChanged();
    }

    /**
     * Same filtering as the search TextWatcher, for callers that supply text themselves. It does
     * not change the contents of etSearch.
     */
    public void onSearchTextChanged(CharSequence charSequence) {
        goodsListBeansForAdapter.clear();
        ivClearSearch.setVisibility(charSequence.length() > 0 ? View.VISIBLE : View.INVISIBLE);

        if (TextUtils.isEmpty(charSequence)) {
            goodsListBeansForAdapter.addAll(goodsListBeans);
        } else {
            for (GoodsListBean goodsListBean : goodsListBeans) {
                if (goodsListBean.productName != null && goodsListBean.productName.contains(charSequence)) {
                    goodsListBeansForAdapter.add(goodsListBean);
                }
            }
        }

        goodsListAdapter.notifyDataSetChanged();
    }
}
