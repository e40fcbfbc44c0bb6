/*
 * Drives the screen for starting a purchase order. On setup it shows the stored phone as dealer
 * and the current time as business date, then asks the presenter for the agent of the store's
 * merchant code. onGetAgent saves the agent code in Global, shows the agent name and only then
 * requests the order number, which onGetOrderNum saves in Global and shows. Taps reach
 * OnViewClicked, which closes the screen, toggles the account panel, picks a date and time, opens
 * scanning, or opens goods choice with the business date.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.add_goods;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.global.Global;
import cn.lorrilia.aijia.newui.home.ScanActivity;
import cn.lorrilia.aijia.newui.mine.bean.AgentEmployeeBean;
import cn.lorrilia.aijia.newui.mine.bean.OrderNumberBean;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.choose_goods.ChooseGoodsActivity;
import cn.lorrilia.aijia.utils.CommonUtils;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.BarUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AddPurchaseOrderActivity extends BaseMvpActivity<AddPurchaseOrderPresenter> implements AddPurchaseOrderContract.View {

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;

    @BindView(R.id.date_and_dealer_ll)
    LinearLayout mDateAndDealerLl;

    @BindView(R.id.order_number_back_iv)
    ImageView mOrderNumberBackIv;

    @BindView(R.id.business_date_start_tv)
    TextView mBusinessDateStartTv;

    @BindView(R.id.supplier_tv)
    TextView mSupplierTv;

    @BindView(R.id.order_number_tv)
    TextView mOrderNumberTv;

    @BindView(R.id.order_dealer_tv)
    TextView mOrderDealerTv;

    /**
     * Whether the date and dealer panel is expanded; starting false means the first tap on
     * account_rl expands it.
     */
    private boolean isShow = false;


    @Override
    protected void requestData() {

    }

    @Override
    protected void initView() {
        initStatusBar();

        //设置电话号码
        if (StoreHelper.instance(getApplicationContext()).getPhone() != null) {
            mOrderDealerTv.setText(StoreHelper.instance(getApplicationContext()).getPhone());
        } else {
            mOrderDealerTv.setText("");
        }

        //设置业务开始日期
        Date date = new Date();  // 创建date实例
        // Same pattern the time picker parses and writes, so the picker can read back this initial
        // value.
        SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mBusinessDateStartTv.setText(sim.format(date));

        // Starts the agent request, whose reply then triggers the order number request.
        getAgent();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitleBar() {

    }

    /**
     * 根据当前选中的供应商的代理编码，获取采购单的订单号
     */
    private void getOrderNum(String agentCode) {
        mPresenter.getOrderNum(agentCode);
    }

    /**
     * 通过商户编码获取代理商信息
     */
    private void getAgent() {
        // Reads the merchant code from the stored store info; the reply arrives in onGetAgent or
        // getDataFailed.
        mPresenter.getAgentInfo(StoreHelper.instance(getApplicationContext()).getStoreInfo().getMerchantCode());
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_purchase_order;
    }

    @Override
    protected AddPurchaseOrderPresenter bindPresenter() {
        return new AddPurchaseOrderPresenter(this);
    }


    /**
     * One handler serves all five clickable views, choosing the action by view id.
     */
    @OnClick({R.id.back_iv, R.id.account_rl, R.id.choose_goods_rl, R.id.scan_iv, R.id.business_date_start_tv})
    public void OnViewClicked(View v) {
        // Only the scan and choose goods cases use this Intent.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back_iv: //返回
                finish();
                break;
            case R.id.account_rl:   //展开收起账户信息
                // From false a tap shows the panel with the down arrow; the next tap hides it and
                // restores the right arrow.
                isShow = !isShow;
                if (isShow) {
                    mDateAndDealerLl.setVisibility(View.VISIBLE);
                    mOrderNumberBackIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_arrow_black_down));
                } else {
                    mDateAndDealerLl.setVisibility(View.GONE);
                    mOrderNumberBackIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_black_right_arrow));
                }
                break;
            case R.id.business_date_start_tv:   //选择时间
                // The callback writes the picked value back in the seconds-precision pattern, so
                // the text stays parseable the next time the picker opens.
                TimePickerView pvTime = new TimePickerView.Builder(this, (date, v1) -> {
                    //选中事件回调
                    mBusinessDateStartTv.setText(CommonUtils.getDate(date, "yyyy-MM-dd HH:mm:ss"));
                })
                        .setType(new boolean[]{true, true, true, true, true, true})
                        .build();
                // Opens the picker at the time currently shown rather than at now.
                pvTime.setDate(CommonUtils.stringToDate(mBusinessDateStartTv.getText().toString(), "yyyy-MM-dd HH:mm:ss"));
                pvTime.show();
                break;
            case R.id.scan_iv:  //二维码扫描
                intent.setClass(getApplicationContext(), ScanActivity.class);
                startActivity(intent);
                break;
            case R.id.choose_goods_rl:  //去选择商品
                // The trimmed business date goes to the goods chooser under the key businessDate.
                String businessDate = mBusinessDateStartTv.getText().toString().trim();
                intent.setClass(getApplicationContext(), ChooseGoodsActivity.class);
                intent.putExtra("businessDate", businessDate);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = mLlTop.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            // Only on Lollipop and later: with a 24 px status bar and a 56 px bar, top padding
            // becomes 24 and the height field 80, so content sits below the status bar.
            mLlTop.setPadding(0, statusBarHeight, 0, 0);
            layoutParams.height += statusBarHeight;
        }
    }

    /**
     * Left empty: the presenter has already shown a toast, and supplier and order number keep
     * their earlier text.
     */
    @Override
    public void getDataFailed() {

    }


    @Override
    public void onGetAgent(AgentEmployeeBean agentEmployeeBean) {
        // The agent code goes into shared Global state before the order number request that uses
        // it.
        Global.agentCode = agentEmployeeBean.agentCode;
        mSupplierTv.setText(agentEmployeeBean.agentName);
        getOrderNum(Global.agentCode);
    }

    @Override
    public void onGetOrderNum(OrderNumberBean orderNumberBean) {
        Global.orderNumber = orderNumberBean.orderNumber;
        mOrderNumberTv.setText(orderNumberBean.orderNumber);
    }
}
