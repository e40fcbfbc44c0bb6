/*
 * Lists the current store's orders page by page, with pull-to-refresh and load-more. loadData
 * records the requested page and asks the presenter using the store's merchant code; the presenter
 * answers with onSuccess or onFailed. Page 1 replaces the adapter's rows and later pages append,
 * while a page shorter than PAGE_SIZE ends load-more.
 */
package cn.lorrilia.aijia.newui.home.ledger;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.adapter.RealOrderAdapter;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.newui.order.bean.OrderListBean;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * 实时账单: today's orders as they come in (amount, time, pay type), newest first. Pull to
 * reload, scroll to the end for the next page.
 */
public class RealTimeLedgerActivity extends BaseMvpActivity<RealTimeLedgerPresenter> implements RealTimeLedgerContract.View {

    /**
     * A page with fewer rows than this is taken as the last one.
     */
    static final int PAGE_SIZE = 20;

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private RealOrderAdapter realOrderAdapter;
    /**
     * The page last asked for; onSuccess uses it to choose between replacing and appending.
     */
    private int page = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RealTimeLedgerActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_real_time_ledger;
    }

    @Override
    protected void initTitleBar() {
        initStatusBar(mLlTop);
    }

    @Override
    protected RealTimeLedgerPresenter bindPresenter() {
        return new RealTimeLedgerPresenter(this);
    }

    @Override
    protected void requestData() {
        loadData(1);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        realOrderAdapter = new RealOrderAdapter();
        recyclerView.setAdapter(realOrderAdapter);
        // The next page follows from the rows already shown, so a failed load is simply retried.
        realOrderAdapter.setOnLoadMoreListener(() -> loadData(realOrderAdapter.getData().size() / PAGE_SIZE + 1), recyclerView);
        // Pull-to-refresh restarts from page 1, which replaces the list.
        refreshLayout.setOnRefreshListener(() -> loadData(1));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * E.g. with 40 rows shown, the load-more listener passes 40 / 20 + 1 = 3.
     */
    private void loadData(int page) {
        this.page = page;
        mPresenter.getData(page, StoreHelper.instance(this).getStoreInfo().getMerchantCode());
    }

    @Override
    public void onSuccess(List<OrderListBean> list) {
        refreshLayout.setRefreshing(false);
        if (page == 1) {
            realOrderAdapter.setNewData(list);
        } else {
            realOrderAdapter.addData(list);
        }
        // E.g. 20 rows keep load-more open for another page, while 7 rows or an empty page 1 end
        // it.
        if (list.size() < PAGE_SIZE) {
            realOrderAdapter.loadMoreEnd();
        } else {
            realOrderAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onFailed(String message) {
        refreshLayout.setRefreshing(false);
        // Marks the pending load-more as failed, and the toast shows the message from the
        // presenter.
        realOrderAdapter.loadMoreFail();
        ToastUtils.showLong(message);
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        finish();
    }
}
