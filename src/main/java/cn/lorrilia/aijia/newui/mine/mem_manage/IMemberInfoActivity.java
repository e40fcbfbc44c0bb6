/*
 * Shows one member's card: the header (number, name, level, discount, creation date, balance,
 * points, level icon) is filled from the card passed to start, while the record lists for the tabs
 * come from a detail request sent through the presenter. initView reads the card, builds the tabs,
 * fires the request and, once on first layout, stretches the toolbar under the status bar. The
 * presenter answers through onGetUserDetail or onLoadDataFailed. showStatusView switches between
 * the content, loading and failed overlays, and retry shows loading and sends the same request
 * again.
 */
package cn.lorrilia.aijia.newui.mine.mem_manage;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.adapter.CommonFragmentPagerAdapter;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.widgets.ShadowLinearLayoutForMem;
import cn.lorrilia.aijia.model.MerchantMemberCardBean;
import cn.lorrilia.aijia.newui.mine.bean.UserDetailBean;
import cn.lorrilia.aijia.newui.mine.mem_manage.records.IChargeRecordFragment;
import cn.lorrilia.aijia.newui.mine.mem_manage.records.IConsumeRecordFragment;
import cn.lorrilia.aijia.newui.mine.mem_manage.records.IFaceRecordFragment;
import cn.lorrilia.aijia.newui.mine.mem_manage.records.IIntegralRecordFragment;
import cn.lorrilia.aijia.utils.DateHelper;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 会员资料页面
 */
public class IMemberInfoActivity extends BaseMvpActivity<IMemberInfoPresenter> implements IMemberInfoContract.View {
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_level_and_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_load_failed)
    LinearLayout llLoadFailed;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.shadowLL)
    ShadowLinearLayoutForMem shadowLL;

    /**
     * Card read from the "data" extra in initView; its user code keys the detail request and its
     * fields feed the header text.
     */
    private MerchantMemberCardBean cardBean;
    /**
     * Order is fixed as consume, charge, points, face; the tab titles and the index casts in
     * onGetUserDetail rely on it.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();


    /**
     * Opens the screen for one card; the bean travels as a Serializable extra under "data",
     * matching the read in initView.
     */
    public static void start(Context context, MerchantMemberCardBean bean) {
        Intent intent = new Intent(context, IMemberInfoActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @OnClick(R.id.ll_edit_info)
    void ll_edit_info() {
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initView() {
        // May be null if the activity was started without the extra; showMemberInfo tolerates
        // that, but getData needs it non-null.
        cardBean = (MerchantMemberCardBean) getIntent().getSerializableExtra("data");
        fragmentList.add(new IConsumeRecordFragment());
        fragmentList.add(new IChargeRecordFragment());
        fragmentList.add(new IIntegralRecordFragment());
        fragmentList.add(new IFaceRecordFragment());
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragmentList) {
            // Indexed by page position, so entry i labels fragmentList entry i.
            String[] title = {"消费记录", "充值记录", "积分记录", "人脸信息"};

            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }
        };
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every record fragment retained instead of
        // destroyed when it goes off screen.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        tabLayout.setupWithViewPager(viewPager);

        // The request starts before the first layout pass; its result arrives later through
        // onGetUserDetail or onLoadDataFailed.
        getData();

        // Runs on the first layout, when the toolbar has a measured height, and then removes
        // itself.
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int statusHeight = 0;
                // Below Lollipop statusHeight stays 0, so the toolbar and card keep their laid-out
                // positions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    statusHeight = BarUtils.getStatusBarHeight();
                }
                ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                // Grows the toolbar by the status bar height and pads its top by the same amount,
                // so its content sits below the status bar.
                layoutParams.height = toolbar.getHeight() + statusHeight;
                toolbar.setLayoutParams(layoutParams);

                toolbar.setPadding(0, statusHeight, 0, 0);

                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) shadowLL.getLayoutParams();
                // Places the card 14dp above the toolbar's new bottom so the two overlap; e.g.
                // toolbar 168px, status 72px, density 3 gives 168 + 72 - 42 = 198px. getHeight
                // still returns the old height here, since the new params only apply on the next
                // layout.
                layoutParams1.setMargins(0, (int) (toolbar.getHeight() + statusHeight - 14 * getResources().getDisplayMetrics().density), 0, 0);
                shadowLL.setLayoutParams(layoutParams1);
                // Without removal every later layout would add the status height again, growing
                // the toolbar on each pass.
                toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void getData() {
        // Merchant code comes from the stored store info and user code from the card, so cardBean
        // must be non-null by now.
        mPresenter.getUserDetail(StoreHelper.instance(this).getStoreInfo().getMerchantCode(), cardBean.getUserCode());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_imember_info;
    }

    @Override
    protected IMemberInfoPresenter bindPresenter() {
        return new IMemberInfoPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_click_to_retry)
    void tv_click_to_retry() {
        // Status 1 shows the loading overlay and hides the failed one until the new result or
        // error arrives.
        showStatusView(1);
        getData();
    }

    @Override
    public void onGetUserDetail(UserDetailBean bean) {
        // Status 0 hides both overlays to reveal the content.
        showStatusView(0);

        // Header text comes from cardBean, not from the response bean; the casts below depend on
        // fragmentList order, and only the first three tabs receive lists here.
        showMemberInfo();

        ((IConsumeRecordFragment) fragmentList.get(0)).setList(bean.getMerchantMemberConsumeRecordsList());

        ((IChargeRecordFragment) fragmentList.get(1)).setList(bean.getMerchantMemberStoredRecordsList());

        ((IIntegralRecordFragment) fragmentList.get(2)).setList(bean.getMerchantMemberScoreRecordsList());
    }

    private void showMemberInfo() {
        if (cardBean != null) {
            String number = cardBean.getMemberCardID();
            // A null or empty card number shows " - -" after "NO:".
            tvNo.setText(String.format("NO:%s", TextUtils.isEmpty(number) ? " - -" : number));
            String name = cardBean.getUserName();
            tvUserName.setText(TextUtils.isEmpty(name) ? "匿名用户" : name);
            // An empty level falls back to the regular-member label; a discount of 10 or 0 prints
            // the no-discount wording, otherwise the number itself, e.g. 8 gives "<level> 8折".
            tvDiscount.setText(String.format("%s %s折",
                    TextUtils.isEmpty(cardBean.getLevelName()) ? "普通会员" : cardBean.getLevelName(),
                    (cardBean.getDiscount() == 10 || cardBean.getDiscount() == 0) ? "不打" : cardBean.getDiscount()));

            tvCreateTime.setText(String.format("创建日期：%s", DateHelper.replaceT(cardBean.getCreateDt())));
            tvBalance.setText(String.format("余额：%s", (cardBean.getRemaining())));
            tvIntegral.setText(String.format("积分：%s", cardBean.getUsableScore()));

            // A null level becomes empty, so the contains() checks below cannot fail and it drops
            // to the default icon.
            String level = TextUtils.isEmpty(cardBean.getLevelName()) ? "" : cardBean.getLevelName();
            // Checks run in order and the first substring match picks the icon; names matching
            // none get the same icon as this first branch.
            if (level.contains("铜")) {
                ivLevel.setImageResource(R.mipmap.ic_level_qing_tong);
            } else if (level.contains("银")) {
                ivLevel.setImageResource(R.mipmap.ic_level_yin);
            } else if (level.contains("黄金")) {
                ivLevel.setImageResource(R.mipmap.ic_level_huang_jin);
            } else if (level.contains("铂")) {
                ivLevel.setImageResource(R.mipmap.ic_level_bo_jin);
            } else {
                ivLevel.setImageResource(R.mipmap.ic_level_qing_tong);
            }
        }

    }


    @Override
    public void onMemberInfo(MerchantMemberCardBean bean) {
        showStatusView(0);
    }

    @Override
    public void onLoadDataFailed() {
        showStatusView(2);
    }

    /**
     * 0: content, 1: loading, 2: load failed
     */
    public void showStatusView(int status) {
        // The loading overlay is visible only for status 1 and the failed overlay only for
        // statuses other than 0 and 1, so 0 hides both, 1 shows loading and 2 shows just the
        // failed one.
        llLoadingView.setVisibility(
                (status == 0 || status != 1) ? android.view.View.INVISIBLE : android.view.View.VISIBLE
        );
        llLoadFailed.setVisibility(
                (status == 0 || status == 1) ? android.view.View.INVISIBLE : android.view.View.VISIBLE
        );
    }


}
