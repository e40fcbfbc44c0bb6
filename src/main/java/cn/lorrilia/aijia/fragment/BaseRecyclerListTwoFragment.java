/*
 * Shows a list fetched by HTTP POST, with pull-to-refresh and optional paging, and lets subclasses
 * fill in the parts that differ. The setup in init runs from onFragmentFirstVisible, not from view
 * creation. Subclasses supply the arguments, the request parameters, any headers and the row
 * binding, and then the first request goes out through refreshData. With load-more on, every
 * request goes through loadMoreData using the page number stored in mParams, and the load-more
 * listener stops once mCurrentPage passes the mTotalPage from the last response. With load-more
 * off, loadData fetches the whole list at once. mParams is shared by all requests, so initParams
 * must fill it before refreshData runs.
 */
package cn.lorrilia.aijia.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.lorrilia.aijia.R;
import cn.lorrilia.baselibrary.base.BaseLazyFragment;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * T is the row type that mClass parses into, and P is the page entity that mPageClass parses into.
 * Subclasses must set mInterfaceName, mClass and, for paging, mPageClass before the first request,
 * for example in getBundle or initParams.
 */
public abstract class BaseRecyclerListTwoFragment<T, P> extends BaseLazyFragment {

    /**
     * adapter
     */
    protected ListAdapter mAdapter;

    /**
     * 数据集合
     */
    protected List<T> mData;

    /**
     * 集合泛型
     */
    protected Class<T> mClass;

    /**
     * 分页实体泛型
     */
    protected Class<P> mPageClass;

    /**
     * http请求参数
     */
    protected HashMap<String, String> mParams;

    /**
     * 网络数据接口
     */
    protected String mInterfaceName;

    private RecyclerView mRecyclerView;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * One-based number of the page last requested. It goes up before each load-more request and
     * back down when that request fails.
     */
    private int mCurrentPage = 1;

    private TextView mErrorMsg;

    /**
     * Total page count taken from the last paged response through getPage. It is 0 until the first
     * response arrives.
     */
    private int mTotalPage = 0;
    /**
     * Key under which the page number is written into mParams. Subclasses may change it before the
     * first request.
     */
    protected String mCurrPageName = "currPage";

    /**
     * Both views are shown through the adapter's empty-view slot: mEmptyView for a successful
     * empty result, mErrorView for failures and offline.
     */
    private View mErrorView, mEmptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the views are looked up here. Everything else waits for init, so no request is made
        // until the fragment is first visible.
        View view = inflater.inflate(R.layout.fragment_recycler_layout, container, false);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * mData and mParams are created before getBundle so a subclass can already store arguments in
     * mParams. The adapter needs initItemLayout, so its layout id must be available this early.
     * setPreLoadNumber(8) asks for the next page while 8 rows are still unseen.
     */
    private void init() {
        mData = new ArrayList<>();
        mParams = new HashMap<>();
        getBundle(getArguments());
        mAdapter = new ListAdapter(initItemLayout(), mData);
        mAdapter.setPreLoadNumber(8);
        if (isVerticalLayout()) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), gridLayoutSpan()));
        }
        // headerView
        if (addHeaderView(mRecyclerView) != null) {
            // addHeaderView is called again here and each view is inserted at index 0, so a
            // returned list [A, B] shows B above A.
            for (View inflate : addHeaderView(mRecyclerView)) {
                mAdapter.addHeaderView(inflate, 0);
            }
        }
        // Runs after the layout manager is set and before the adapter is attached, so decorations
        // or a different layout manager set by a subclass take effect.
        initRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // initView must come before refreshData, because the offline branch of refreshData writes
        // to mErrorMsg and mErrorView. initParams must also come first so the first request
        // carries its parameters.
        initView();
        initParams();
        refreshData();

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
                    // Pull-to-refresh is turned off while a page loads so a refresh cannot reset
                    // mCurrentPage mid-request. It is turned on again on every path out. For
                    // example, with mTotalPage 3 and page 3 shown, the counter becomes 4, which is
                    // greater than 3, so loadMoreEnd is called and no request is sent. The counter
                    // stays at 4 until refreshData resets it.
                    enableRefresh(false);
                    if (NetworkUtils.isConnected()) {
                        mCurrentPage++;
                        if (mCurrentPage > mTotalPage) {
                            enableRefresh(true);
                            mAdapter.loadMoreEnd();
                        } else {
                            mParams.put(mCurrPageName, String.valueOf(mCurrentPage));
                            loadMoreData();
                        }
                    } else {
                        // When offline, the page counter is left unchanged, so retrying asks for
                        // the same page.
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
        // 设置动画
        mAdapter.openLoadAnimation(1);
        // Hook for subclasses, called last in setup. It does nothing by default.
        test();
    }

    protected void test() {
    }

    /**
     * Replaces the shown rows directly, without any request.
     */
    protected void testItems(List<T> list) {
        mAdapter.setNewData(list);
    }

    private void initView() {
        // The views are inflated against the recycler's parent for layout params but not attached.
        // The adapter shows them only when setEmptyView installs them.
        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView emptyText = mEmptyView.findViewById(R.id.empty_text);
        ImageView emptyImage = mEmptyView.findViewById(R.id.empty_image);
        initEmptyView(emptyText, emptyImage);

        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(254, 139, 0));
        mErrorView = getLayoutInflater().inflate(R.layout.net_error_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView retryButton = mErrorView.findViewById(R.id.retry_button);
        mErrorMsg = mErrorView.findViewById(R.id.error_text);
        // Retry reruns the whole first-page load, not the page that failed.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }

    private void enableLoadMore(boolean enable) {
        mAdapter.setEnableLoadMore(enable);
    }

    private void enableRefresh(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    private void loadData() {
        // Non-paged path: the response is parsed as an array of mClass. A null or empty result
        // clears the rows and shows the empty view. onLoadDataComplete receives the adapter's list
        // after the update.
        HttpRequest.post(mInterfaceName).params((Object) mParams).bindLifecycle(this).executeArray(mClass, new SimpleHttpCallBack<T>() {
            @Override
            public void onStart() {
                super.onStart();
                mSwipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onSuccess(ArrayList<T> data) {
                super.onSuccess(data);
                doSomethingWithData(data);
                if (data != null && data.size() != 0) {
                    mAdapter.setNewData(data);
                } else {
                    mAdapter.setNewData(null);
                    setEmptyView();
                }
                onLoadDataComplete(mAdapter.getData());
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                mSwipeRefreshLayout.setRefreshing(false);
                setErrorView(e.getMessage() + "请点击重试");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setErrorView(String message) {
        // The text is set first, then the error view is installed, so it shows the new message.
        mErrorMsg.setText(message);
        mAdapter.setEmptyView(mErrorView);
    }

    private void setEmptyView() {
        mAdapter.setEmptyView(mEmptyView);
    }

    private void loadMoreDataPage() {
        // The response is read as a raw list, and each element's toString is parsed again with
        // fastjson into mClass. The result replaces the rows rather than adding to them.
        HttpRequest.post(mInterfaceName).params((Object) mParams).bindLifecycle(this).execute(List.class,
                new SimpleHttpCallBack<List>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(List data) {
                        super.onSuccess(data);
                        List<T> list = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            T ts = JSON.parseObject(data.get(i).toString(), mClass);
                            list.add(ts);
                        }
                        if (list.size() == 0) {
                            mAdapter.setNewData(null);
                            setEmptyView();
                        } else {
                            mAdapter.setNewData(list);
                            mAdapter.loadMoreComplete();
                        }
                        onLoadDataComplete(mAdapter.getData());
                    }

                    @Override
                    public void onSuccess(ArrayList<List> data) {
                        super.onSuccess(data);
                    }

                    @Override
                    public void onSuccess(ResultPageListBean<List> data) {
                        super.onSuccess(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    private void loadMoreData() {
        // Page 1 replaces the rows and later pages are appended. The spinner runs only for page 1,
        // and mTotalPage is refreshed from every response. A first page with fewer than 10 rows
        // ends paging at once. An empty later page also ends paging, and an empty first page shows
        // the empty view.
        HttpRequest.post(mInterfaceName).params((Object) mParams).bindLifecycle(this).execute(mPageClass, new SimpleHttpCallBack<P>() {
            @Override
            public void onStart() {
                super.onStart();
                if (mCurrentPage == 1) {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onSuccess(P data) {
                super.onSuccess(data);
                onRequestLoadMoreComplete(data);
                List<T> list = getData(data);
                doSomethingWithData(list);
                mTotalPage = getPage(data);
                if (list != null && list.size() != 0) {
                    if (mCurrentPage == 1) {
                        mAdapter.setNewData(list);
                        if (list.size() < 10) {
                            mAdapter.loadMoreEnd(true);
                        }
                    } else {
                        mAdapter.addData(list);
                    }
                    mAdapter.loadMoreComplete();
                } else if (mCurrentPage == 1) {
                    mAdapter.setNewData(null);
                    setEmptyView();
                } else {
                    mAdapter.loadMoreEnd();
                }
                onLoadDataComplete(mAdapter.getData());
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
                // Undoes the increment so the next load-more asks for the same page again. For
                // example, if page 3 fails the counter goes back to 2 and the next request is for
                // 3. If page 1 fails it drops to 0, and the next load-more asks for 1.
                mCurrentPage--;
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Load-more is turned on again only after the first page, because refreshData
                // turned it off before sending page 1.
                if (mCurrentPage == 1) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    enableLoadMore(true);
                }
                enableRefresh(true);
            }
        });
    }

    protected void refreshData() {
        // Load-more stays off during the first-page request so the listener cannot send a second
        // page at the same time.
        enableLoadMore(false);
        if (NetworkUtils.isConnected()) {
            if (isOpenLoadMore()) {
                // A refresh always restarts paging at page 1 and writes that number into mParams
                // before sending.
                mCurrentPage = 1;
                mParams.put(mCurrPageName, String.valueOf(mCurrentPage));
                loadMoreData();
            } else {
                loadData();
            }
        } else {
            // When offline, the rows are cleared so the error view with its retry button takes
            // their place.
            mAdapter.setNewData(null);
            enableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(false);
            setErrorView("无网络连接,请点击重试");
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Inner, non-static class, so row binding and the attach/detach callbacks reach the fragment's
     * hooks.
     */
    public class ListAdapter extends BaseQuickAdapter<T, BaseViewHolder> {
        ListAdapter(int layoutResId, List<T> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            initHolder(helper, item);
        }

        @Override
        public void onViewAttachedToWindow(BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            viewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(BaseViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            viewDetachedFromWindow(holder);
        }
    }

    /**
     * 获取传入参数
     * 在fragment initView之前调用
     */
    protected abstract void getBundle(Bundle bundle);

    /**
     * 如果需要在getData()基础之上对数据做些处理需要重写该方法
     *
     * @param data 需要处理的数据
     */
    protected void doSomethingWithData(List<T> data) {

    }

    /**
     * 获取每页的数据集合
     *
     * @param pageData 分页实体
     * @return 分页数据集合
     */
    protected abstract List<T> getData(P pageData);

    /**
     * Total page count carried by the page entity. It is compared with mCurrentPage to decide when
     * paging ends.
     */
    protected abstract int getPage(P pageData);

    /**
     * 布局
     *
     * @return 布局文件id
     */
    protected abstract int initItemLayout();

    /**
     * 数据初始化
     * 在加载数据前调用
     */
    protected abstract void initParams();

    /**
     * 数据加载
     * 对adapter进行自定义
     *
     * @param holder view
     * @param data   data
     */
    protected abstract void initHolder(BaseViewHolder holder, T data);

    /**
     * recyclerView 初始化
     * 在适配器初始化之后，布局加载之前调用
     *
     * @param recyclerView recyclerView
     */
    protected void initRecyclerView(RecyclerView recyclerView) {

    }

    /**
     * 没有数据页面初始化
     *
     * @param message string
     * @param view    image
     */
    protected void initEmptyView(TextView message, ImageView view) {

    }

    /**
     * Null means no headers. It is called twice during init.
     */
    protected List<View> addHeaderView(RecyclerView recyclerView) {
        return null;
    }

    /**
     * 条目点击
     */
    protected BaseQuickAdapter.OnItemClickListener onItemClick() {
        return null;
    }

    /**
     * 条目子view点击
     */
    protected BaseQuickAdapter.OnItemChildClickListener onItemChildClick() {
        return null;
    }

    private boolean isVerticalLayout() {
        return true;
    }

    protected boolean isOpenRefresh() {
        return true;
    }

    /**
     * Selects the paged loadMoreData path over loadData in refreshData, and decides whether the
     * load-more listener is installed.
     */
    protected boolean isOpenLoadMore() {
        return true;
    }

    protected void viewAttachedToWindow(BaseViewHolder holder) {

    }

    protected void viewDetachedFromWindow(BaseViewHolder holder) {

    }

    protected int gridLayoutSpan() {
        return 2;
    }

    /**
     * Receives the adapter's whole list after a successful load, including all appended pages, not
     * only the new rows.
     */
    protected void onLoadDataComplete(List list) {

    }

    /**
     * Receives the raw page entity before getData and getPage read it.
     */
    protected void onRequestLoadMoreComplete(P data) {

    }

}
