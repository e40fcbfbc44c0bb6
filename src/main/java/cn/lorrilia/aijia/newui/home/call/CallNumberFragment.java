/*
 * Shows one queue area's waiting customers, or the queue history, as a paged pull-to-refresh list
 * and lets staff call, seat or skip a customer. The area arrives as a serialized CallTableBean
 * argument. initData reads the merchant code and sets up the adapter, initView loads the first
 * page, and initListener wires taps and refresh gestures. queryList picks the presenter request by
 * area, and queryLineUpSuccess merges each returned page into the shared list, adding section
 * header rows. The page counter and btnType are shared between the listeners and the presenter
 * callbacks.
 */
package cn.lorrilia.aijia.newui.home.call;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.adapter.CallNumberItemAdapter;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.model.CallNumberBean;
import cn.lorrilia.aijia.model.CallNumberConfigBean;
import cn.lorrilia.aijia.model.CallTableBean;
import cn.lorrilia.aijia.net.response.ResponsePage;
import cn.lorrilia.aijia.utils.TtsUtils;
import cn.lorrilia.baselibrary.base.BaseMvpFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CallNumberFragment extends BaseMvpFragment<CallPresenter> implements CallContract.View {

    private static final String ARG_PARAM1 = "param1";

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.rv_call_item)
    RecyclerView rvCallItem;

    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a page arrives
     * that is not the last.
     */
    private int page = 1;
    private String merchantCode;
    private ArrayList<CallNumberBean> list = new ArrayList<>();
    private CallNumberItemAdapter itemAdapter;
    private CallTableBean tableBean;
    /**
     * Last action button tapped: 0 for call, 1 for dine, 2 for pass. Each success callback acts
     * only when this matches its action, so the most recent tap decides.
     */
    private int btnType = 0;


    public CallNumberFragment() {
        // Required empty public constructor
    }


    /**
     * The table bean is stored as a Serializable argument so it is restored with the fragment;
     * onCreate reads it back.
     */
    public static CallNumberFragment newInstance(CallTableBean tableBean) {
        CallNumberFragment fragment = new CallNumberFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, tableBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CallPresenter bindPresenter() {
        return new CallPresenter(requireActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tableBean = (CallTableBean) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    protected void initData() {

        // merchantCode is needed by every list query, so it is loaded here before initView calls
        // queryList.
        merchantCode = StoreHelper.instance(requireActivity()).getStoreInfo().getMerchantCode();

        rvCallItem.setLayoutManager(new LinearLayoutManager(requireActivity()));
        itemAdapter = new CallNumberItemAdapter(list);
        rvCallItem.setAdapter(itemAdapter);

        // The empty view is attached to the RecyclerView's parent so it can take the list's place
        // when there are no rows.
        itemAdapter.setEmptyView(R.layout.empty_view_layout, (ViewGroup) rvCallItem.getParent());
        itemAdapter.isUseEmpty(true);
    }

    @Override
    protected void initView() {

        queryList();
    }

    @Override
    protected void initListener() {

//        就餐、过号、叫号按钮点击
        itemAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            final CallNumberBean bean = itemAdapter.getItem(position);

            // The status passed to the presenter is 2 for dining, 4 for passing and 1 for calling,
            // and is sent as the request's status field.
            switch (view.getId()) {
                case R.id.tv_repast:
                    btnType = 1;
                    mPresenter.customerDining(bean, 2);
                    break;

                case R.id.tv_pass_no:
                    btnType = 2;
                    mPresenter.passCallNumber(bean, 4);
                    break;

                case R.id.tv_call:

                    btnType = 0;

                    // The spoken text is the customer's day sequence string followed by the
                    // store's configured speech content. It is spoken before the call request is
                    // sent.
                    final CallNumberConfigBean numberBean = StoreHelper.instance(requireActivity()).getCallNumber();
//                  播报叫号内容
                    TtsUtils.getInstance().speak(bean.getDaySeqStr() + numberBean.getSpeechContent());

                    // This request's result is not reported back to the fragment, so the list is
                    // not refreshed after a call.
                    mPresenter.callNumber(bean, 1);
                    break;
            }
        });

        srl_refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            queryList();
        });

        // Load more reuses the current page, which queryLineUpSuccess has already moved past the
        // last loaded page.
        srl_refresh.setOnLoadMoreListener(refreshLayout -> {
            queryList();
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        Log.e("TAG", "setUserVisibleHint: " + isVisibleToUser);

        // getView() is null before the view exists. In that case the first load comes from
        // initView instead.
        if (isVisibleToUser && getView() != null) {

            page = 1;
            queryList();
        }

    }

    /**
     * The area name is compared with a fixed label to choose the history request, which takes no
     * area code.
     */
    private void queryList() {
//        历史订单:查询排队历史列表
//        其他：查询对应区域的排队列表

        if ("历史订单".equals(tableBean.getAreaName())) {
            mPresenter.queryLineUpHistoryList(page, merchantCode);
        } else {
            mPresenter.queryLineUpList(page, merchantCode, tableBean.getAreaCode());
        }
    }

    @Override
    public void queryLineUpSuccess(ResponsePage<ArrayList<CallNumberBean>> data) {

        // Page 1 replaces the list and later pages append to it.
        if (1 == page)
            list.clear();
        srl_refresh.finishRefresh();
        // For example, with pageCount 3, when page 1 arrives, page becomes 2 and load more stays
        // enabled. When page 3 arrives, page stays 3 and no-more-data is shown.
        if (page == data.getPageCount()) {
            srl_refresh.finishLoadMoreWithNoMoreData();
        } else {
            page++;
            srl_refresh.finishLoadMore();
        }

        final ArrayList<CallNumberBean> moreList = data.getData();
//        本地添加分组

        if ("历史订单".equals(tableBean.getAreaName())) {

            // The history list gets a single header row with an empty name. It is added only when
            // the list is empty and the page has data.
            if (list.size() == 0 && moreList != null && moreList.size() > 0) {
                final CallNumberBean bean = new CallNumberBean();
                bean.setItemType(1);
                bean.setItemName("");
                list.add(bean);
            }

            if (moreList != null) {
                list.addAll(moreList);
            }
        } else {

            // Headers are inserted only while the list is empty, which is the first page. Later
            // pages are appended unchanged.
            if (list.size() == 0) {

                if (moreList != null && moreList.size() > 0) {

                    final CallNumberBean bean = new CallNumberBean();
                    bean.setItemType(1);
                    bean.setItemName("即将叫号顾客");
                    list.add(bean);

                    for (int i = 0; i < moreList.size(); i++) {

                        // The first two customers go under the first header, and a second header
                        // goes before the third. For example, five customers give header, 2 rows,
                        // header, 3 rows: seven items. Two or fewer customers give no second
                        // header.
                        if (i == 2) {
                            final CallNumberBean more = new CallNumberBean();
                            more.setItemType(1);
                            more.setItemName("其他排队顾客");
                            list.add(more);
                            list.add(moreList.get(i));
                        } else {
                            list.add(moreList.get(i));
                        }
                    }
                }
            } else if (moreList != null) {
                list.addAll(moreList);
            }

        }
        itemAdapter.setType(tableBean.getAreaName());
        itemAdapter.setNewData(list);
    }

    @Override
    public void queryLineUpFailed(String message) {
        ToastUtils.showLong(message);
        // Both refresh and load more are ended because the failed request may have come from
        // either gesture.
        srl_refresh.finishRefresh();
        srl_refresh.finishLoadMore();
    }

    @Override
    public void dineSuccess() {
        if (btnType == 1) {
            srl_refresh.autoRefresh();
            // The list reloads through autoRefresh, which fires the refresh listener and resets
            // page to 1. The posted string names the action for subscribers on the default
            // EventBus.
            EventBus.getDefault().post("lineUpType#Dine");
        }
    }

    @Override
    public void dineFailed(String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void passSuccess() {
        if (2 == btnType) {
            srl_refresh.autoRefresh();
            EventBus.getDefault().post("lineUpType#Pass");
        }
    }

    @Override
    public void passFailed(String message) {
        ToastUtils.showLong(message);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_call_number;
    }
}
