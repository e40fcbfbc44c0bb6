/*
 * Shows one category's goods in a pull-to-refresh list; tapping a row opens the host activity's
 * bottom window for that product. Loading is lazy: lazyLoadData asks the presenter only when the
 * fragment is visible and has a view. It is called on view creation, on visibility changes, on
 * pull-to-refresh, after a delete and from refreshData. The presenter answers through
 * onGetGoodsList, which refills the lists and redraws. Each row's chosen-count badge is read from
 * Global.orderItemList, and setKeyWord loads by keyword instead of by category.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.choose_goods.list;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.global.Global;
import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.choose_goods.ChooseGoodsActivity;
import cn.lorrilia.baselibrary.base.BaseMvpFragment;

import java.util.ArrayList;

public class ChooseGoodsListFragment extends BaseMvpFragment<ChooseGoodsListPresenter>
        implements ChooseGoodsListContract.View {
    /**
     * Bundle key under which newInstance stores the category and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    private BaseRecyclerViewAdapter<GoodsListBean> goodsListAdapter;
    /**
     * After each load this list and goodsListBeansForAdapter hold the same items. The adapter
     * draws the other list, while the row click handler looks the product up here by adapter
     * position.
     */
    private ArrayList<GoodsListBean> goodsListBeans = new ArrayList<>();
    private ArrayList<GoodsListBean> goodsListBeansForAdapter = new ArrayList<>();
    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout refreshLayout;
    /**
     * Read from the arguments in onCreate; lazyLoadData takes its category code, so the fragment
     * must be built through newInstance.
     */
    private GoodsCategoryBean goodsCategoryBean;
    /**
     * Stored by setKeyWord; nothing else in this class reads it.
     */
    private String keyWord;


    /**
     * Puts the category in the arguments bundle rather than a field, so Android restores it when
     * it re-creates the fragment.
     */
    public static ChooseGoodsListFragment newInstance(GoodsCategoryBean goodsCategoryBean) {
        ChooseGoodsListFragment fragment = new ChooseGoodsListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, goodsCategoryBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            goodsCategoryBean = (GoodsCategoryBean) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    protected ChooseGoodsListPresenter bindPresenter() {
        return new ChooseGoodsListPresenter(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_choosegoods_list;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once; progress is shown by progressBar, which the
            // response callbacks hide.
            refreshLayout.setRefreshing(false);
            lazyLoadData();
        });
        goodsListAdapter = new BaseRecyclerViewAdapter<GoodsListBean>(getContext(), R.layout.item_choose_goods_manage_list, goodsListBeansForAdapter) {

            @Override
            protected void onHolderCreated(Holder holder) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row can report NO_POSITION while it is being removed or before
                        // layout is done, so the click is ignored then.
                        int position = holder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        ((ChooseGoodsActivity) getActivity()).showBottomWindow(goodsListBeans.get(position));

                    }
                });
                // Returning true consumes long presses, so they never fall through to the click
                // listener.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
            }

            @Override
            protected void onBindData(GoodsListBean bean, Holder holder, int position) {
                // Scans every chosen item and keeps the last count whose productCode matches. For
                // example, if the chosen list holds this product with 3, the badge shows "3" and
                // the plus icon is hidden; with no match it stays 0 and the plus icon shows.
                int alreadyChooseNum = 0;
                for (GoodsListBean goodsListBean :
                        Global.orderItemList) {
                    if(bean.productCode.equals(goodsListBean.productCode)){
                        alreadyChooseNum = goodsListBean.alreadyChooseNumber;
                    }
                }
                if(alreadyChooseNum > 0){
                    holder.text(R.id.already_choose_num_tv,""+alreadyChooseNum);
                    holder.findViewById(R.id.already_choose_num_tv).setVisibility(View.VISIBLE);
                    holder.findViewById(R.id.plus_iv).setVisibility(View.GONE);
                }else{
                    holder.findViewById(R.id.already_choose_num_tv).setVisibility(View.GONE);
                    holder.findViewById(R.id.plus_iv).setVisibility(View.VISIBLE);
                }
                holder.image(R.id.iv_cover, bean.smallImg);
                holder.text(R.id.tv_title, bean.productName);
                // Prefixes the price with the yuan sign, e.g. "12.5" becomes "￥12.5".
                holder.text(R.id.tv_price, String.format("￥%s", bean.normalPrice));
            }
        };
        recyclerView.setAdapter(goodsListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUserVisibleHint can run before the view exists, so loading is retried here once the
        // view is ready.
        lazyLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoadData();
    }

    private void lazyLoadData()  {
        // Skips loading while the fragment is hidden or has no view, so a tab that is not shown
        // makes no request and onGetGoodsList never touches unbound views.
        if (!getUserVisibleHint() || getView() == null) {
            return;
        }
        mPresenter.getGoodList(Global.agentCode, goodsCategoryBean.getCategoryCode());
    }

    @Override
    public void onGetGoodsList(ArrayList<GoodsListBean> list) {
        progressBar.setVisibility(View.GONE);
        goodsListBeansForAdapter.clear();
        goodsListBeansForAdapter.addAll(list);
        goodsListBeans.clear();
        goodsListBeans.addAll(list);
        // INVISIBLE keeps the empty view's space in the layout while hiding it; an empty result
        // shows it.
        llEmptyView.setVisibility(list.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        // Both lists are replaced wholesale, so the whole adapter is redrawn.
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

    /**
     * Runs a keyword query at once, without the visibility check; its results replace the list
     * through onGetGoodsList like a category load.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        mPresenter.getGoodListForSearch(Global.agentCode, keyWord);
    }

    /**
     * Reloads the current category; it does nothing while the fragment is hidden.
     */
    public void refreshData(){
        lazyLoadData();
    }
}
