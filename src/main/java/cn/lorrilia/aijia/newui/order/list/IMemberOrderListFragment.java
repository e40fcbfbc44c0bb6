/*
 * Shows a member order list screen that loads once, as soon as its view exists and it is visible
 * to the user. Loading hides the progress bar and attaches an adapter over a new empty list. Both
 * onViewCreated and setUserVisibleHint call lazyLoad, so whichever of them comes second starts the
 * load, and the isLoaded flag stops later calls from repeating it.
 */
package cn.lorrilia.aijia.newui.order.list;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.baselibrary.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class IMemberOrderListFragment extends BaseMvpFragment<IMemberOrderListPresenter> implements IMemberOrderListContract.View {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout refreshLayout;

    /**
     * Set by the first load and never reset here, so becoming visible again does not load a second
     * time.
     */
    boolean isLoaded = false;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_imember_order_list;
    }

    @Override
    protected IMemberOrderListPresenter bindPresenter() {
        return new IMemberOrderListPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Pulling to refresh only closes the spinner again; no data is requested.
        refreshLayout.setOnRefreshListener(()-> refreshLayout.setRefreshing(false));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // Both checks are needed because setUserVisibleHint can run before onViewCreated, while
        // getView() is still null, and the view can be created while the fragment is not visible.
        if (getView() != null && getUserVisibleHint()) {
            if (isLoaded) return;
            isLoaded = true;
            startLoad();
        }
    }

    private void startLoad() {
        progressBar.setVisibility(View.GONE);
        List<String> list = new ArrayList<>();
        // The list is created empty and nothing adds to it, so the adapter shows no rows.
        recyclerView.setAdapter(new BaseRecyclerViewAdapter<>(getContext(), R.layout.layout_mem_order_list, list));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
