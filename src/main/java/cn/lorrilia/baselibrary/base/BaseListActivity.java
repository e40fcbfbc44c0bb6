/*
 * Base screen for a server-backed list: it posts requests over HTTP, shows the results in a
 * RecyclerView, and adds pull-to-refresh, paged load-more, an empty view and an error view.
 * onCreate builds the views and the adapter, runs the subclass hooks, then calls refreshData.
 * refreshData either resets to page 1 and requests a page, or requests one unpaged array. Paging
 * state lives in mCurrentPage, mTotalPage and the page entry in mParams. The load-more listener
 * advances the page, and the page callbacks roll it back on failure. Pull-to-refresh and load-more
 * each switch the other off while a load is in flight, and the callbacks turn it back on.
 */
package cn.lorrilia.baselibrary.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.lorrilia.baselibrary.R;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * T is the item type parsed with mClass and bound through initHolder; P is a whole-response type
 * parsed with mPageClass and read back through getData and getPage.
 */
public abstract class BaseListActivity<T, P> extends BaseActivity {
    /**
     * Endpoint that every request posts to; a subclass has to set it before init calls
     * refreshData, for instance in initParams or a field initializer.
     */
    protected String mInterfaceName;
    /**
     * Request body sent with every request; initParams fills it, and the paging code writes the
     * current page number into it under mCurrPageName before each paged request.
     */
    protected HashMap<String, String> mParams;
    /**
     * Initial list handed to the adapter at construction; the results passed to onLoadDataComplete
     * are read back through mAdapter.getData() rather than this field.
     */
    protected List<T> mData;
    protected BaseListActivity<T, P>.ListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * 1-based number of the page last requested; it starts at 1 and refreshData resets it to 1.
     */
    private int mCurrentPage = 1;
    /**
     * Total page count from the latest page response; it stays 0 until one arrives.
     */
    private int mTotalPage = 0;
    /**
     * Class used to parse each item in both the unpaged array response and the paged list
     * response.
     */
    protected Class<T> mClass;
    protected Class<P> mPageClass;
    private TextView mErrorMsg;
    private View mErrorView;
    /**
     * 描述：当前页的参数名
     */
    protected String mCurrPageName = "currPage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the status bar and makes the window fit system windows before the list views are
        // looked up.
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .fitsSystemWindows(true)
                .init();
        init();
    }

    /**
     * Builds the list UI and wires the subclass hooks, in this order: layout choice, decoration,
     * headers, initRecyclerView, then initParams, the first load, and finally the listeners.
     */
    private void init() {
        mData = new ArrayList<>();
        mParams = new HashMap<>();
        mAdapter = new ListAdapter(initItemLayout(), mData);
        // Lets the adapter ask for the next page while 8 rows still remain below the visible ones.
        mAdapter.setPreLoadNumber(8);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        if (isVerticalLayout()) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, gridLayoutSpan()));
        }

        RecyclerView.ItemDecoration itemDecoration = addItemDecoration();
        if (itemDecoration != null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }

        if (addHeaderView(mRecyclerView) != null) {
            for (View headerView : addHeaderView(mRecyclerView)) {
                // Each header is inserted at position 0, so the last view in the returned list
                // ends up topmost.
                mAdapter.addHeaderView(headerView, 0);
            }
        }

        initRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // initView must run before refreshData, because the offline branch of refreshData writes
        // into mErrorMsg, which initView creates.
        initView();
        initParams();
        // The first load happens here, so mInterfaceName, mClass and the request params must be
        // ready once initParams returns.
        refreshData();

        // isOpenRefresh is read only here; isOpenLoadMore is read here for the listener and again
        // by refreshData on every refresh.
        if (isOpenRefresh()) {
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshData();
                }
            });
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }

        if (isOpenLoadMore()) {
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Pull-to-refresh is locked while a page loads; the page callbacks, or the
                    // branches below, turn it back on.
                    enableRefresh(false);

                    if (NetworkUtils.isConnected()) {
                        mCurrentPage++;
                        // Example: with mTotalPage 3 and page 3 shown, the counter becomes 4,
                        // which exceeds 3, so the footer shows the end and no request is sent; the
                        // counter stays at 4.
                        if (mCurrentPage > mTotalPage) {
                            enableRefresh(true);
                            mAdapter.loadMoreEnd();
                        } else {
                            // The new page number goes into the shared params before
                            // loadMoreDataPage reads them.
                            mParams.put(mCurrPageName, String.valueOf(mCurrentPage));
                            BaseListActivity.this.loadMoreDataPage();
                        }
                    } else {
                        // Offline, the counter has not been advanced, so the next attempt asks for
                        // the same page again.
                        mAdapter.loadMoreFail();
                        enableRefresh(true);
                    }
                }
            }, mRecyclerView);
        }

        if (onItemClick() != null) {
            mAdapter.setOnItemClickListener(onItemClick());
        }

        if (onItemChildClick() != null) {
            mAdapter.setOnItemChildClickListener(onItemChildClick());
        }
        mAdapter.openLoadAnimation(1);

        // Empty hook that runs after all the wiring; testItems feeds the adapter a list directly,
        // without a request.
        test();
    }

    public void test() {
    }

    public void testItems(List<T> items) {
        mAdapter.setNewData(items);
    }

    /**
     * 描述：设置列表当前页的参数名
     * 不设置，默认为currPage
     * <p>
     *
     * @param pageName 当前页对应的参数名
     */
    public void setPageName(String pageName) {
        // Only requests sent after this call use the new name; page 1 is already requested inside
        // onCreate, so the change must come earlier, for example from initParams.
        this.mCurrPageName = pageName;
    }

    private void initView() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(0xfe, 0x8b, 0x00));
        // Inflated against the list's parent to get its layout params, but not attached; the
        // adapter shows it later in its empty-view slot.
        mErrorView = getLayoutInflater().inflate(R.layout.net_error_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView retry = (TextView) mErrorView.findViewById(R.id.retry_button);
        mErrorMsg = (TextView) mErrorView.findViewById(R.id.error_text);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the full first load, including the page reset.
                refreshData();
            }
        });
    }

    /**
     * 描述：是否启用底部刷新
     * <p>
     */
    private void enableLoadMore(boolean enable) {
        mAdapter.setEnableLoadMore(enable);
    }

    /**
     * 描述：是否启用顶部刷新
     * <p>
     */
    private void enableRefresh(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    /**
     * Pulls the item list out of a response of type P; getPage supplies the total page count from
     * the same response for the P-typed request.
     */
    protected abstract List<T> getData(P p);

    protected abstract int getPage(P p);

    /**
     * Receives the adapter's whole current list after each successful load, not just the page that
     * was fetched.
     */
    protected void onLoadDataComplete(List data) {

    }

    protected void onRequestLoadMoreComplete(P p) {
    }

    /**
     * Sees each raw result before it reaches the adapter, and may receive null or an empty list.
     */
    protected void doSomethingWithData(List<T> data) {
    }

    /**
     * Unpaged load used when load-more is off: a single POST whose array result replaces the list.
     */
    private void loadData() {
        HttpRequest.post(mInterfaceName)
                .params((Object) mParams)
                .bindLifecycle(this)
                .executeArray(mClass, new SimpleHttpCallBack<T>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mSwipeRefreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void onSuccess(ArrayList<T> data) {
                        super.onSuccess(data);
                        doSomethingWithData(data);
                        // An empty result only shows the empty layout; it does not call setNewData
                        // on the adapter.
                        if (data == null || data.size() == 0) {
                            setEmptyView();
                        } else {
                            mAdapter.setNewData(data);
                        }
                        onLoadDataComplete(mAdapter.getData());
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                        mSwipeRefreshLayout.setRefreshing(false);
                        // The failure message shows both as a toast and inside the error view.
                        setErrorView(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void setErrorView(String msg) {
        mErrorMsg.setText(msg);
        mAdapter.setEmptyView(mErrorView);
    }

    private void setEmptyView() {
        mAdapter.setEmptyView(R.layout.empty_view_layout, (ViewGroup) mRecyclerView.getParent());
    }

    /**
     * Paged load: posts mParams with the page number already set and expects a page wrapper that
     * holds a list and a total page count.
     */
    private void loadMoreDataPage() {
        HttpRequest.post(mInterfaceName)
                .params((Object) mParams)
                .bindLifecycle(this)
                .executePage(mClass, new SimpleHttpCallBack<T>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Only page 1 uses the top spinner; later pages show their progress in the
                        // adapter's load-more footer.
                        if (mCurrentPage == 1) {
                            mSwipeRefreshLayout.setRefreshing(true);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                        if (mCurrentPage == 1) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            // Undoes the lock that refreshData set on load-more before page 1.
                            enableLoadMore(true);
                        }
                        // Undoes the lock that the load-more listener set on pull-to-refresh.
                        enableRefresh(true);

                        mAdapter.loadMoreFail();
                        // Rolls the counter back so a retry asks for the same page; for example,
                        // page 2 fails, the counter returns to 1, and the next load-more advances
                        // it to 2 again. A failed first page leaves it at 0, so the next load-more
                        // asks for page 1.
                        mCurrentPage--;
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (mCurrentPage == 1) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            enableLoadMore(true);
                        }
                        enableRefresh(true);
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<T> data) {
                        super.onSuccess(data);
                        List<T> baseList = data.getList();
                        doSomethingWithData(baseList);
                        // The total is refreshed from every response, so the load-more listener
                        // always compares against the latest value.
                        mTotalPage = data.getTotalPage();

                        // Empty page: page 1 clears the list and hides the footer, while a later
                        // page adds nothing; both cases then set the empty layout.
                        if (baseList == null || baseList.size() == 0) {
                            if (mCurrentPage == 1) {
                                mAdapter.setNewData(baseList);
                                if (baseList == null || baseList.size() < 10) {
                                    mAdapter.loadMoreEnd(true);
                                }
                            } else {
                                mAdapter.addData(baseList);
                            }
                            mAdapter.loadMoreComplete();
                            //设置空数据状态
                            setEmptyView();

                        } else {
                            if (mCurrentPage == 1) {
                                mAdapter.setNewData(baseList);
                                // A first page with fewer than 10 items is treated as the last one
                                // and the footer is hidden, whatever the total page count says.
                                if (baseList.size() < 10) {
                                    mAdapter.loadMoreEnd(true);
                                }
                            } else {
                                mAdapter.addData(baseList);
                            }
                            mAdapter.loadMoreComplete();
                        }
                        onLoadDataComplete(mAdapter.getData());
                    }
                });
    }

    private void loadMoreData() {
        HttpRequest.post(mInterfaceName)
                .params((Object) mParams)
                .bindLifecycle(this)
                .execute(mPageClass, new SimpleHttpCallBack<P>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (mCurrentPage == 1) {
                            mSwipeRefreshLayout.setRefreshing(true);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (mCurrentPage == 1) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            enableLoadMore(true);
                        }
                        enableRefresh(true);

                        mAdapter.loadMoreFail();
                        mCurrentPage--;
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (mCurrentPage == 1) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            enableLoadMore(true);
                        }
                        enableRefresh(true);
                    }

                    @Override
                    public void onSuccess(P p) {
                        super.onSuccess(p);
                        onRequestLoadMoreComplete(p);
                        List<T> baseList = getData(p);
                        doSomethingWithData(baseList);
                        mTotalPage = getPage(p);

                        if (baseList == null || baseList.size() == 0) {
                            setEmptyView();
                        } else {
                            if (mCurrentPage == 1) {
                                mAdapter.setNewData(baseList);
                                if (baseList.size() < 10) {
                                    mAdapter.loadMoreEnd(true);
                                }
                            } else {
                                mAdapter.addData(baseList);
                            }
                            mAdapter.loadMoreComplete();
                        }
                        onLoadDataComplete(mAdapter.getData());
                    }
                });
    }

    /**
     * Starts the list over: from page 1 when load-more is on, or with one unpaged load otherwise.
     */
    protected void refreshData() {
        // Load-more is switched off so a footer request cannot run alongside the refresh; the
        // paged callbacks switch it back on once page 1 finishes.
        enableLoadMore(false);

        if (NetworkUtils.isConnected()) {
            if (isOpenLoadMore()) {
                mCurrentPage = 1;
                mParams.put(mCurrPageName, String.valueOf(mCurrentPage));
                loadMoreDataPage();
            } else {
                loadData();
            }
        } else {
            // Offline, the list is cleared and the error view shows a no-network message; its
            // Retry button runs this method again.
            mAdapter.setNewData(null);
            enableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            setErrorView("无网络连接,请检查你的网络");
        }
    }

    /**
     * Column count, used only when isVerticalLayout returns false.
     */
    protected int gridLayoutSpan() {
        return 2;
    }

    protected abstract int initItemLayout();

    protected abstract void initHolder(BaseViewHolder holder, T data);

    protected abstract void initParams();

    protected void initRecyclerView(RecyclerView recyclerView) {

    }

    @Override
    protected int getLayoutResId() {
        // This layout must contain recyclerView and swipe_refresh_layout, because init looks them
        // up and uses both right away.
        return R.layout.common_list_layout;
    }

    protected BaseQuickAdapter.OnItemChildClickListener onItemChildClick() {
        return null;
    }

    protected BaseQuickAdapter.OnItemClickListener onItemClick() {
        return null;
    }

    protected boolean isVerticalLayout() {
        return true;
    }

    protected boolean isOpenRefresh() {
        return true;
    }

    protected boolean isOpenLoadMore() {
        return true;
    }

    /**
     * Views returned here become adapter headers; null means none.
     */
    protected List<View> addHeaderView(RecyclerView mRecyclerView) {
        return null;
    }

    protected RecyclerView.ItemDecoration addItemDecoration() {
        return null;
    }

    public class ListAdapter extends BaseQuickAdapter<T, BaseViewHolder> {
        ListAdapter(int layoutResId, List<T> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, T item) {
            // Each bound row is handed, with its item, to the subclass's initHolder.
            initHolder(holder, item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up in onCreate.
        ImmersionBar.with(this).destroy();
    }

}
