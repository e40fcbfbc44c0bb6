/*
 * Lists the current store's members page by page, with pull-to-refresh, load-more, and a
 * phone-number filter over the rows already loaded. getUserList records the page, clears the
 * search box and asks the presenter for 10 members. The answer arrives in onMemberList, which
 * resets or appends, or in onLoadDataFailed. Two lists are kept: every loaded member, and the
 * filtered list the adapter shows. Each keystroke rebuilds the filtered list from the full one.
 * Tapping a row opens that member's detail screen.
 */
package cn.lorrilia.aijia.newui.mine.mem_manage;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.model.MerchantMemberCardBean;
import cn.lorrilia.aijia.newui.mine.bean.UserBean;
import cn.lorrilia.aijia.utils.PhoneNumHelper;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class IMemCenterActivity extends BaseMvpActivity<IMemCenterPresenter>
        implements IMemCenterContract.View {

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_member_num)
    TextView tvMemNum;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_load_failed)
    LinearLayout llLoadFailed;
    //已加载的全部会员
    private List<MerchantMemberCardBean> userBeanList = new ArrayList<>();
    //按搜索过滤后显示的会员
    private List<MerchantMemberCardBean> userBeanListForAdapter = new ArrayList<>();
    //适配器
    private BaseRecyclerViewAdapter<MerchantMemberCardBean> userAdapter;
    /**
     * Page 1 means a fresh load. Load-more asks for curPage + 1, and a failed load-more rolls the
     * value back.
     */
    private int curPage = 1;//刷新当前页

    //0: 加载完成, 1: 加载中, 其他: 加载失败
    public void showStatusView(int result) {
        // Both panels switch to INVISIBLE rather than GONE, so they keep their space in the
        // layout.
        llLoadingView.setVisibility(result == 1 ? View.VISIBLE : View.INVISIBLE);
        llLoadFailed.setVisibility(result == 0 || result == 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @OnClick(R.id.tv_click_to_retry)
    void tv_click_to_retry() {
        // Shows the loading panel first, then reloads from page 1.
        showStatusView(1);
        getUserList(1);
    }

    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, IMemCenterActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_imem_center;
    }

    @Override
    protected void initListener() {
        // Refresh restarts at page 1, which makes onMemberList replace both lists instead of
        // appending.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            getUserList(1);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> getUserList(curPage + 1));
        etSearch.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //修改新的list的数据
                userBeanListForAdapter.clear();

                // The clear icon appears only while the box has text.
                ivClearSearch.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);

                if (TextUtils.isEmpty(s)) { //如果edittext中 没有东西
                    userBeanListForAdapter.addAll(userBeanList);//显示所有用户
                } else {
                    // The match is a substring of the stored phone. For example, typing "138"
                    // keeps any member whose phone contains 138 anywhere. Members with no phone
                    // are left out.
                    for (MerchantMemberCardBean bean : userBeanList) {
                        String phone = bean.getPhone();
                        if (phone != null && phone.contains(s)) {
                            userBeanListForAdapter.add(bean);
                        }
                    }
                    // While filtering, the count shows the matches. Once the box is empty,
                    // afterTextChanged shows the total loaded instead.
                    tvMemNum.setText(String.format("共有%s位会员", userBeanListForAdapter.size()));
                }
                userAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etSearch.getText().toString().length() == 0) {
                    tvMemNum.setText(String.format("共有%s位会员", userBeanList.size()));
                }
            }
        });
    }

    @Override
    protected void initView() {
        getUserList(1);
        initStatusBar();
    }

    void getUserList(int page) {
        // curPage is set before the request so the callbacks know whether to replace or append,
        // and how far to roll back.
        this.curPage = page;

        // Clearing the box fires the TextWatcher, which refills the shown list from the full one.
        // This keeps the list consistent with an empty search once new rows are added to both
        // lists.
        if (etSearch.length() > 0) {
            etSearch.getText().clear();
        }

        StoreHelper instance = StoreHelper.instance(this);
        // The page size is fixed at 10, and the merchant code comes from the stored store info.
        mPresenter.queryMerchantMemberList(instance.getStoreInfo().getMerchantCode(), curPage, 10);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initData() {
        // The adapter holds the filtered list. That list is only cleared and refilled, never
        // replaced, so notifyDataSetChanged sees every change.
        userAdapter = new BaseRecyclerViewAdapter<MerchantMemberCardBean>(
                this, R.layout.item_mem_list, userBeanListForAdapter) {
            @Override
            protected void onHolderCreated(Holder holder) {
                holder.itemView.setOnClickListener(view -> {
                    int pos = holder.getAdapterPosition();
                    // A tap during a layout change can report NO_POSITION, or a row beyond a list
                    // that has just shrunk; such taps are ignored.
                    if (pos == RecyclerView.NO_POSITION || pos >= userBeanListForAdapter.size()) {
                        return;
                    }
                    IMemberInfoActivity.start(IMemCenterActivity.this,
                            userBeanListForAdapter.get(pos));
                });
            }

            @Override
            protected void onBindData(MerchantMemberCardBean listBean, Holder holder, int position) {

                //在item显示全部数据
                String userName = listBean.getUserName();
                // TextUtils.isEmpty covers both null and empty names, and either one shows the
                // anonymous placeholder.
                holder.text(R.id.tv_user_name, TextUtils.isEmpty(userName) ? "匿名用户" : userName);

                holder.text(R.id.tv_phone, PhoneNumHelper.hideNum(listBean.getPhone()));
                holder.text(R.id.tv_balance, String.format("余额：%s", listBean.getRemaining()));
                holder.text(R.id.tv_integral, String.format("积分：%s", listBean.getUsableScore()));
            }

        };
        recyclerView.setAdapter(userAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected IMemCenterPresenter bindPresenter() {
        return new IMemCenterPresenter(this);
    }

    @Override
    public void onGetUserList(List<UserBean> userBeans) {
        showStatusView(0);
        userBeanList.clear();
        userBeanListForAdapter.clear();
        tvMemNum.setText(String.format("共有%s位会员", userBeans.size()));
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMemberList(List<MerchantMemberCardBean> userBeans) {

        showStatusView(0);
        // Both indicators are stopped, because either a refresh or a load-more may have started
        // this request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Page 1 replaces the rows and later pages append. For example, 10 rows on page 1 and 4 on
        // page 2 give a count of 14.
        if (curPage == 1) {
            userBeanList.clear();
            userBeanListForAdapter.clear();
        }
        userBeanList.addAll(userBeans);
        userBeanListForAdapter.addAll(userBeans);
        // The shown list equals the full list here, because the search box is cleared before each
        // request.
        tvMemNum.setText(String.format("共有%s位会员", userBeanListForAdapter.size()));

        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadDataFailed() {
        // Code 2 shows the failure panel with its retry link.
        showStatusView(2);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // For example, a load-more from page 2 sets curPage to 3. If that fails, curPage drops
        // back to 2, so the next load-more asks for page 3 again.
        if (curPage > 1) {
            curPage--;
        }
    }

    @OnClick(R.id.iv_clear_search)
    void iv_clear_search() {
        etSearch.getText().clear();
    }

    @OnClick(R.id.ll_add_new_member)
    void ll_add_new_member() {
    }

    private void initStatusBar() {
        // On Lollipop and later, the top bar gets a top padding equal to the status-bar height,
        // and its height grows by the same amount so its content sits below the status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams params = mLlTop.getLayoutParams();
            //获取当前控件的布局对象
            int height = BarUtils.getStatusBarHeight();
            //获取到状态栏的高度
            mLlTop.setPadding(0, height, 0, 0);
            //顶部留出状态栏高度的内边距
            params.height = params.height + height;
            //控件高度加上状态栏高度
        }

    }
}
