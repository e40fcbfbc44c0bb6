/*
 * Shows the tables of one category with a name filter, pull-to-refresh and long-press delete. The
 * category comes from a serialized TableCategoryBean argument. ITableListPresenter loads data only
 * while the fragment is visible to the user and its view exists, so a page loads when shown and
 * again each time it becomes visible. The full result is kept in tableListBeans, and the filtered
 * copy the adapter shows is kept in tableListBeansForAdapter. Tapping a row hands that table to
 * the ITableManageActivity host for editing.
 */
package cn.lorrilia.aijia.newui.mine.store_manage.table;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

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
import cn.lorrilia.aijia.newui.mine.bean.TableListBean;
import cn.lorrilia.baselibrary.base.BaseMvpFragment;

import java.util.ArrayList;

/**
 * Lists the tables of one table category.
 * Use the {@link ITableListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ITableListFragment extends BaseMvpFragment<ITableListPresenter> implements ITableListContract.View {
    /**
     * Bundle key under which newInstance stores the category and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    @BindView(R.id.ll_empty_view) LinearLayout llEmptyView;
    @BindView(R.id.progress_bar) ProgressBar progressBar;
    @BindView(R.id.sr_refresh) SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_list) RecyclerView recyclerView;
    @BindView(R.id.et_search) EditText etSearch;
    @BindView(R.id.iv_clear_search) ImageView ivClearSearch;

    /**
     * Stays null if the fragment was created without arguments; lazyLoadData reads its area code,
     * so instances need to come from newInstance.
     */
    private TableCategoryBean tableCategoryBean;

    /**
     * Unfiltered result of the last load; every filter pass starts from this list.
     */
    private ArrayList<TableListBean> tableListBeans = new ArrayList<>();
    /**
     * The list the adapter displays: the full list when the search box is empty, otherwise the
     * tables whose name contains the typed text.
     */
    private ArrayList<TableListBean> tableListBeansForAdapter = new ArrayList<>();
    private BaseRecyclerViewAdapter<TableListBean> tableListAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_itable_list;
    }

    @Override
    protected void initView() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filtered list is rebuilt from scratch on every text change. Example: with
                // tables A1, A2 and B1, typing A shows A1 and A2. The match is a case-sensitive
                // substring test, and tables with a null name never match a non-empty query.
                tableListBeansForAdapter.clear();
                ivClearSearch.setVisibility(s.length()>0?View.VISIBLE:View.INVISIBLE);
                if (TextUtils.isEmpty(s)) {
                    tableListBeansForAdapter.addAll(tableListBeans);
                }else
                    for (TableListBean tableListBean : tableListBeans) {
                        String tableName = tableListBean.getTableName();
                        if (tableName != null && tableName.contains(s))
                            tableListBeansForAdapter.add(tableListBean);
                    }
                tableListAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        refreshLayout.setOnRefreshListener(() -> {
            // The spinner is stopped right away; the reload itself only runs if the page is
            // visible.
            refreshLayout.setRefreshing(false);
            lazyLoadData();
        });

        // The adapter holds tableListBeansForAdapter directly, so filter and load changes show
        // after notifyDataSetChanged without building a new adapter.
        tableListAdapter = new BaseRecyclerViewAdapter<TableListBean>(getContext(), R.layout.item_table_manage_list, tableListBeansForAdapter) {
            @Override
            protected void onHolderCreated(Holder holder) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The host activity has to be an ITableManageActivity, because the cast
                        // below hands it the tapped table for editing.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        ((ITableManageActivity)getActivity()).jumpToEditPage(tableListBeansForAdapter.get(holder.getAdapterPosition()));
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning false for a stale holder leaves the long press unconsumed; the
                        // true returned below consumes it, so no ordinary click follows.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return false;
                        // Captured now, so confirming deletes the pressed table even if the list
                        // changes while the dialog is open.
                        TableListBean tableListBean = tableListBeansForAdapter.get(holder.getAdapterPosition());
                        GeneralDialog.Builder builder = new GeneralDialog.Builder(getContext());
                        builder.setTitleText("删除桌台")
                                .setContentText(String.format("确认删除 \"%s\"?",tableListBean.getTableName()))
                                .setNegativeButton("取消", new GeneralDialog.OnButtonClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("确认删除", new GeneralDialog.OnButtonClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                                StoreInfoBean storeInfoBean = StoreHelper.instance(getContext()).getStoreInfo();
                                // Sends the merchant, area and table fields, with the capacity
                                // turned into a String as the contract expects.
                                mPresenter.deleteTable(storeInfoBean.getMerchantCode(),
                                        storeInfoBean.getMerchantName(),
                                        tableListBean.getTableAreaName(), tableListBean.getTableAreaCode(),
                                        tableListBean.getTableName(),tableListBean.getTableCode(),String.valueOf(tableListBean.getAllowPeople()));
                            }
                        }).build().show();
                        return true;
                    }
                });
            }

            @Override
            protected void onBindData(TableListBean tableListBean, Holder holder, int position) {
                // The cover is cleared on each bind, so a recycled row shows no leftover image.
                holder.image(R.id.iv_cover, null);
                holder.text(R.id.tv_title,tableListBean.getTableName());
                holder.text(R.id.tv_inventory,String.format("可容纳：%s人",tableListBean.getAllowPeople()));
            }
        };
        recyclerView.setAdapter(tableListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected ITableListPresenter bindPresenter() {
        return new ITableListPresenter(this);
    }

    /**
     * Stores the category in the arguments bundle so it is restored with the fragment; onCreate
     * reads it back.
     */
    public static ITableListFragment newInstance(TableCategoryBean tableCategoryBean) {
        ITableListFragment fragment = new ITableListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, tableCategoryBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tableCategoryBean = (TableCategoryBean) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lazyLoadData();
    }

    /**
     * This can be called before the view is created; lazyLoadData then does nothing until
     * onViewCreated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoadData();
    }

    private void lazyLoadData() {
        // Both checks are needed. The visibility hint can change before the view exists, when
        // etSearch is not yet bound. onViewCreated also runs for pages that are not shown.
        // Example: a hidden page gets onViewCreated but loads nothing until its hint turns true.
        if (getUserVisibleHint() && getView() != null) {
            // Clearing the search before the reload keeps the new full list from showing under an
            // old filter. Clearing also fires the text watcher, which refills the adapter from the
            // previous list until the response arrives.
            if (etSearch.length() > 0)
                etSearch.getText().clear();
            mPresenter.getTableList(StoreHelper.instance(getContext()).getStoreInfo().getMerchantCode(),tableCategoryBean.getTableAreaCode());
        }
    }

    @OnClick(R.id.iv_clear_search)
    void iv_clear_search(){
        etSearch.getText().clear();
    }

    @Override
    public void onGetTableList(ArrayList<TableListBean> tableListBeans) {
        // The progress bar is hidden on the first result and is not shown again in this class.
        progressBar.setVisibility(View.GONE);
        // Both lists take the full result because lazyLoadData cleared the search first; the empty
        // view reflects the full result.
        tableListBeansForAdapter.clear();
        tableListBeansForAdapter.addAll(tableListBeans);
        this.tableListBeans.clear();
        this.tableListBeans.addAll(tableListBeans);
        llEmptyView.setVisibility(tableListBeans.size()>0?View.INVISIBLE:View.VISIBLE);
        tableListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        // Only the progress bar is hidden; both lists keep their previous contents.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDeleteSucceed() {
        lazyLoadData();
    }

    /**
     * Lets the host reload this page; nothing happens while the page is hidden or has no view.
     */
    public void refreshData() {
        lazyLoadData();
    }
}
