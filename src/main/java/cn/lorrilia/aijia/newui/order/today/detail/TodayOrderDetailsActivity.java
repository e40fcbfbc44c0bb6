/*
 * Displays one order's details: its items, payment split, member, charge and discount cards. It
 * also lets the user request a refund or submit a discounted price. initView reads the order
 * number, member code and order type from the launching intent, then initData's getData asks the
 * presenter for member data, discount info and order details using the stored merchant code.
 * Results come back through the contract's callbacks, which fill or hide cards; onSuccess keeps
 * the order bean that the discount dialog and coverBean later read. Refund and discount
 * submissions go through the presenter, and their success callbacks re-query details or discount
 * info so the screen shows the change.
 */
package cn.lorrilia.aijia.newui.order.today.detail;

import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.model.CommodityBean;
import cn.lorrilia.aijia.model.MerchantChargeBean;
import cn.lorrilia.aijia.model.MerchantMemberBean;
import cn.lorrilia.aijia.model.MerchantOrderDiscount;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.aijia.newui.order.bean.OrderListBean;
import cn.lorrilia.aijia.utils.MenuUtils;
import cn.lorrilia.aijia.utils.PhoneNumHelper;
import cn.lorrilia.aijia.utils.PriceUtils;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norravio.im.common.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import per.goweii.anylayer.AnyLayer;

/**
 * 当日账单详情
 */
public class TodayOrderDetailsActivity extends BaseMvpActivity<TodayOrderDetailsPresenter> implements TodayOrderDetailsContract.View {

    /**
     * llStatus and llUseTime are always shown or hidden together by onQueryDiscountSuccess,
     * depending on the discount's status value.
     */
    @BindView(R.id.llStatus)
    LinearLayout llStatus;

    @BindView(R.id.llUseTime)
    LinearLayout llUseTime;

    /**
     * Intent extra keys read once in initView; the launcher must put the order number and member
     * code as strings and the order type as an int, which defaults to 0 when absent.
     */
    public static final String EXTRA_ORDER_NUMBER = "order_number";
    public static final String EXTRA_MEMBER_CODE = "member_code";
    public static final String EXTRA_ORDER_TYPE = "order_type";

    @BindView(R.id.tvOrderCode)
    TextView tvOrderCode;      //订单号
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;      //订单时间
    @BindView(R.id.tvHYprice)
    TextView tvHYprice;        //会员价格
    @BindView(R.id.tvSFPrice)
    TextView tvSFPrice;        //实付价格
    @BindView(R.id.tvYHprice)
    TextView tvYHprice;        //优惠价格
    @BindView(R.id.tvXDR)
    TextView tvXDR;            //下单人
    @BindView(R.id.tv_return)
    TextView tvReturn;

    @BindView(R.id.tvStoreName)
    TextView tvStoreName;
    @BindView(R.id.tvPayType)
    TextView tvPayType;
    @BindView(R.id.tvOpenTableTime)
    TextView tvOpenTableTime;
    @BindView(R.id.tvOverTime)
    TextView tvOverTime;      //支付时间
    /**
     * Cleared and refilled on every showChildrenContent call, with one inflated row per commodity
     * shown.
     */
    @BindView(R.id.llContainer)
    LinearLayout llContainer;  //菜品商品列表容器
    @BindView(R.id.tvMoreCommodity)
    TextView tvMoreCommodity;   //查看更多商品
    /**
     * Tapping it switches between the first five items and the full list; showChildrenContent
     * shows it only when the list has more than five items.
     */
    @BindView(R.id.llMoreCommodity)
    LinearLayout llMoreCommodity;   //查看更多商品
    @BindView(R.id.imgDown)
    ImageView imgDown;      //更多箭头
    @BindView(R.id.llOpenTime)
    LinearLayout llOpenTime;
    @BindView(R.id.tvOpenTableTime2)
    TextView tvOpenTableTime2;
    @BindView(R.id.tvReturnAmount)
    TextView tvReturnAmount;
    //具体支付方式
    @BindView(R.id.llWechatPay)
    LinearLayout llWechatPay;        //微信支付
    /**
     * The five pay-type rows (WeChat, Alipay, cashier, charge, member card) are only ever made
     * visible by the payType switch in onSuccess, each filled with its own paid amount.
     */
    @BindView(R.id.tvWechatPay)
    TextView tvWechatPay;
    @BindView(R.id.llAliPay)
    LinearLayout llAliPay;        //支付宝
    @BindView(R.id.tvAliPay)
    TextView tvAliPay;
    @BindView(R.id.llCashierPay)
    LinearLayout llCashierPay;            //收银台
    @BindView(R.id.tvCashierPay)
    TextView tvCashierPay;
    @BindView(R.id.llChargePay)
    LinearLayout llChargePay;
    @BindView(R.id.tvChargePay)
    TextView tvChargePay;
    @BindView(R.id.llMemberCardPay)
    LinearLayout llMemberCardPay;            //会员卡支付
    @BindView(R.id.tvMemberCardPay)
    TextView tvMemberCardPay;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    /**
     * Shown when the member query returns a bean, hidden when it returns null or fails.
     */
    @BindView(R.id.card_member)
    CardView card_member;

    //会员信息
    @BindView(R.id.tvAccount)
    TextView tvAccount;
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @BindView(R.id.tvXFTime)
    TextView tvXFTime;
    @BindView(R.id.tvPlayMoney)
    TextView tvPlayMoney;
    @BindView(R.id.tvYuE)
    TextView tvYuE;

    //**********************bottom*********************
    @BindView(R.id.cvPay)
    CardView cvPay;
    /**
     * cvPay and cvCharge visibility is decided by the order's check-out state in onSuccess;
     * cvCharge is also hidden when the charge query fails.
     */
    @BindView(R.id.cvCharge)
    CardView cvCharge;

    @BindView(R.id.tvChargeUserName)
    TextView tvChargeUserName;
    @BindView(R.id.tvChargeUserPhone)
    TextView tvChargeUserPhone;
    @BindView(R.id.tvChargeAmount)
    TextView tvChargeAmount;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvChargeTime)
    TextView tvChargeTime;

    /**
     * Set only by a non-null onSuccess result; the discount dialog and coverBean read from it, so
     * they rely on the details having loaded.
     */
    private OrderListBean orderListBean;
    /**
     * The list last passed to showChildrenContent, reused by the more/less toggle so expanding and
     * collapsing need no new request.
     */
    private List<CommodityBean> commodityBeanList;

    /**
     * 0 means collapsed (at most five items), 1 means expanded; flipped only in onClick.
     */
    private int lookModel = 0; //0:查看更多，1:取消查看

    private String orderNumber;
    private String memberCode;
    /**
     * 0 makes onSuccess show merchantOrderItemList; any other value shows
     * merchantOrderItemHistoryList.
     */
    private int orderType;

    /**
     * Both copied from the stored StoreInfoBean in getData. A versionCode of "sale" skips the
     * discount query, hides the open-time row and picks a different product placeholder image.
     */
    private String versionCode;
    private String merchantCode;


    //***************************优惠信息**************************************
    @BindView(R.id.tvTableCode)
    TextView tvTableCode;                   //台桌编号
    @BindView(R.id.tvTableName)
    TextView tvTableName;                   //台号
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;                  //原总额
    @BindView(R.id.tvDiscountPrice)
    TextView tvDiscountPrice;               //优惠后金额
    @BindView(R.id.tvUseTime)
    TextView tvUseTime;
    @BindView(R.id.btnOrderDiscount)
    Button btnOrderDiscount;                //远程优惠
    @BindView(R.id.cvDiscountInfo)
    CardView cvDiscountInfo;                //优惠信息
    /**
     * Paid amount from the last onSuccess, used as the upper bound for refunds; it stays 0.0 until
     * details arrive, so before that every positive refund amount is rejected.
     */
    private double realPay;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_today_order_details;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initView() {
        orderNumber = getIntent().getStringExtra(EXTRA_ORDER_NUMBER);
        memberCode = getIntent().getStringExtra(EXTRA_MEMBER_CODE);
        orderType = getIntent().getIntExtra(EXTRA_ORDER_TYPE, 0);

        // Runs after the extras are read; it only adjusts the top bar and does not depend on them.
        initStatusBar();
    }

    private void initStatusBar() {
        //顶部栏加上状态栏高度的内边距
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = ll_top.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            ll_top.setPadding(0, statusBarHeight, 0, 0);
            layoutParams.height = layoutParams.height + statusBarHeight;
        }
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initData() {
        getData();

    }


    private void getData() {
        // Every request needs the merchant code from the stored store info; if none is stored,
        // nothing is requested and the cards stay as laid out.
        StoreInfoBean storeInfo = StoreHelper.instance(this).getStoreInfo();
        if (storeInfo != null) {
            this.versionCode = storeInfo.getVersionCode();
            this.merchantCode = storeInfo.getMerchantCode();
            // Member data uses the intent's member code, discount info is skipped for the "sale"
            // version, and the details request is the one that drives onSuccess.
            mPresenter.getMemberData(orderNumber, memberCode);
            if (!"sale".equals(versionCode)) {
                mPresenter.queryDiscountInfo(merchantCode, orderNumber);
            }
            mPresenter.getDetailsData(merchantCode, orderNumber);
        }
    }

    @Override
    protected TodayOrderDetailsPresenter bindPresenter() {
        return new TodayOrderDetailsPresenter(this);
    }

    @OnClick({R.id.flFinish, R.id.llMoreCommodity, R.id.tv_return, R.id.btnOrderDiscount})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.flFinish:
                finish();
                break;
            case R.id.llMoreCommodity:
                // lookModel picks the direction: expanding rotates the arrow to 180 degrees and
                // renders all items; collapsing sets 360, which looks the same as 0, and renders
                // only the first five.
                if (lookModel == 0) {
                    lookModel = 1;
                    tvMoreCommodity.setText("取消查看");
                    imgDown.setRotation(180);
                    showChildrenContent(1, commodityBeanList);
                } else if (1 == lookModel) {
                    lookModel = 0;
                    tvMoreCommodity.setText("查看更多");
                    imgDown.setRotation(360);
                    showChildrenContent(0, commodityBeanList);
                }
                break;
            case R.id.tv_return:
                returnPasswordDialog();
                break;
            case R.id.btnOrderDiscount:
                // Discount dialog: it shows the table code, begin time and amount due from
                // orderListBean, which onSuccess must have set. Submit parses the entered amount,
                // builds the request with coverBean, and passes it to the presenter together with
                // the layer so the result handling has the dialog.
                AnyLayer.dialog()
                        .backgroundDimDefault()
                        .contentView(R.layout.item_dialog_order_discount_view)
                        .bindData(layer -> {
                            TextView tv_product_name = (TextView) layer.getView(R.id.tv_product_name);
                            TextView tv_currt_stock = (TextView) layer.getView(R.id.tv_currt_stock);
                            TextView tv_purchase_price = (TextView) layer.getView(R.id.tv_purchase_price);

                            tv_product_name.setText(orderListBean.getTableCode());
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // The begin time is treated as epoch milliseconds and formatted with
                            // the same pattern used elsewhere on this screen.
                            tv_currt_stock.setText(TimeUtils.date2String(new Date(orderListBean.getBeginTime()), sdf));
                            tv_purchase_price.setText(orderListBean.getSumToPay() + "");
                        })
                        .onClickToDismiss(new int[]{R.id.tv_cancel})
                        .onClick((layer, view) -> {
                            EditText etSalePrice = (EditText) layer.getView(R.id.etSalePrice);
                            String float_amount = etSalePrice.getText().toString();
                            // Empty or unparseable input keeps the dialog open with the same
                            // toast; for example "12.5" passes, while "abc" is caught as a
                            // NumberFormatException.
                            if (StringUtils.isEmpty(float_amount)) {
                                ToastUtils.showLong("请输入折扣后金额");
                                return;
                            }
                            double salePrice;
                            try {
                                salePrice = Double.parseDouble(float_amount);
                            } catch (NumberFormatException e) {
                                ToastUtils.showLong("请输入折扣后金额");
                                return;
                            }
                            MerchantOrderDiscount bean = coverBean(salePrice);
                            mPresenter.addOrderDiscount(bean, layer);
                        }, R.id.tv_sumbit)
                        .show();
                break;
        }
    }

    /**
     * Refund gate: the typed text is hashed with SHA-256 through EncryptUtils and compared with
     * the value StoreHelper.getPassword returns. Only a match dismisses this dialog and opens
     * returnAmountDialog. Empty input is rejected before the keyboard is hidden, and a mismatch
     * keeps the dialog open for another try.
     */
    private void returnPasswordDialog() {
        AnyLayer.dialog()
                .backgroundDimDefault()
                .contentView(R.layout.dialog_return_password)
                .onClickToDismiss(new int[]{R.id.tv_cancel})
                .onClick((layer, v) -> {
                    EditText et_password = (EditText) layer.getView(R.id.et_password);
                    String string = et_password.getText().toString();
                    String password = StoreHelper.instance(TodayOrderDetailsActivity.this).getPassword();
                    if (StringUtils.isEmpty(string)) {
                        ToastUtils.showLong("请输入登录密码");
                        return;
                    }
                    KeyboardUtils.hideSoftInput(TodayOrderDetailsActivity.this);
                    if (!EncryptUtils.encryptSHA256ToString(string).equals(password)) {
                        ToastUtils.showLong("密码输入错误，请重新输入");
                        return;
                    }
                    layer.dismiss();
                    returnAmountDialog();
                }, R.id.tv_confirm)
                .show();
    }

    /**
     * The amount is accepted only if it parses and satisfies 0 < amount <= realPay. With realPay
     * 80, "80" is accepted, while "80.01" and "0" get the error toast. The entered text, not the
     * parsed double, is what the presenter receives.
     */
    private void returnAmountDialog() {
        AnyLayer.dialog()
                .backgroundDimDefault()
                .contentView(R.layout.dialog_return_amount)
                .onClickToDismiss(new int[]{R.id.tv_cancel})
                .onClick((layer, v) -> {
                    EditText et_amount = layer.getView(R.id.et_amount);
                    String s = et_amount.getText().toString();
                    if (StringUtils.isEmpty(s)) {
                        ToastUtils.showLong("请输入退款金额");
                        return;
                    }
                    double returnAmount;
                    try {
                        returnAmount = Double.parseDouble(s);
                    } catch (NumberFormatException e) {
                        ToastUtils.showLong("退款金额错误");
                        return;
                    }
                    if (returnAmount <= 0) {
                        ToastUtils.showLong("退款金额错误");
                        return;
                    }
                    if (returnAmount > realPay) {
                        ToastUtils.showLong("退款金额错误");
                        return;
                    }
                    KeyboardUtils.hideSoftInput(TodayOrderDetailsActivity.this);
                    layer.dismiss();
                    mPresenter.returnAmount(merchantCode, orderNumber, s);
                }, R.id.tv_confirm)
                .show();
    }

    /**
     * Builds the discount request. Order identity, table, client and staff fields come from
     * orderListBean, and merchant code, name and login name come from the stored store info.
     * sumConsume is the order's current amount due and sumToPay is the entered price, so an order
     * due 100 with 85 entered gives sumConsume 100 and sumToPay 85. beginTime is the current clock
     * time, and the discount name and status are fixed.
     */
    private MerchantOrderDiscount coverBean(double price) {
        StoreInfoBean merchantInfo = StoreHelper.instance(this).getStoreInfo();
        MerchantOrderDiscount bean = new MerchantOrderDiscount();
        bean.setMerchantCode(merchantInfo.getMerchantCode());
        bean.setMerchantName(merchantInfo.getMerchantName());
        bean.setOrderNumber(orderListBean.getOrderNumber());
        bean.setTransNo(orderListBean.getTransNo());
        bean.setTableTypeCode(orderListBean.getTableTypeCode());
        bean.setTableTypeName(orderListBean.getTableTypeName());
        bean.setTableAreaCode(orderListBean.getTableAreaCode());
        bean.setTableAreaName(orderListBean.getTableAreaName());
        bean.setTableCode(orderListBean.getTableCode());
        bean.setTableName(orderListBean.getTableName());
        bean.setClientCode(orderListBean.getClientCode());
        bean.setClientName(orderListBean.getClientName());
        bean.setPeopleCount(orderListBean.getPeopleCount());
        bean.setWaiterCode(orderListBean.getWaiterCode());
        bean.setWaiterName(orderListBean.getWaiterName());
        bean.setMarketerCode(orderListBean.getMarketerCode());
        bean.setMarketerName(orderListBean.getMarketerName());
        bean.setBeginTime(System.currentTimeMillis());
        bean.setBeginUserCode(orderListBean.getBeginUserCode());
        bean.setBeginUserName(orderListBean.getBeginUserName());
        bean.setCheckOutUserName(orderListBean.getCheckOutUserName());
        bean.setDiscountName("APP减免");
        bean.setDiscountUserName(merchantInfo.getLoginName());
        bean.setSumConsume(orderListBean.getSumToPay());
        bean.setSumToPay(price);
        bean.setStatus("0");
        return bean;
    }

    @Override
    public void onSuccess(OrderListBean orderListBean) {
        // A null result is ignored, leaving the previous bean and views untouched.
        if (orderListBean == null) {
            return;
        }
        this.orderListBean = orderListBean;

        // The check-out state decides the actions. At 0 the refund link and pay/charge cards are
        // hidden, and the discount button appears only when MenuUtils has a menu named "远程优惠". At
        // 1 the pay and charge cards are shown, charge data is requested, and refund appears only
        // if StoreHelper.getReturnAmount is true. Any other value shows the pay card alone.
        int isCheckOut = orderListBean.getIsCheckOut();
        if (isCheckOut == 0) {
            tvReturn.setVisibility(View.GONE);
            cvPay.setVisibility(View.GONE);
            cvCharge.setVisibility(View.GONE);
            boolean existName = MenuUtils.getInstance().isExistName("远程优惠");
            btnOrderDiscount.setVisibility(existName ? View.VISIBLE : View.GONE);
        } else if (1 == isCheckOut) {
            btnOrderDiscount.setVisibility(View.GONE);
            cvPay.setVisibility(View.VISIBLE);
            cvCharge.setVisibility(View.VISIBLE);
            mPresenter.queryChargeData(merchantCode, orderNumber);

            boolean isReturn = StoreHelper.instance(this).getReturnAmount();
            tvReturn.setVisibility(isReturn ? View.VISIBLE : View.GONE);
        } else {
            tvReturn.setVisibility(View.GONE);
            cvPay.setVisibility(View.VISIBLE);
            cvCharge.setVisibility(View.GONE);
            btnOrderDiscount.setVisibility(View.GONE);
        }

        // Discount shown is amount due minus amount paid; for example, sumToPay 100 and sumPaid 80
        // show 20. realPay is refreshed here on every load, including the reload after a refund.
        double hyPrice = orderListBean.getSumToPay(); //门店价格   消费金额
        realPay = orderListBean.getSumPaid();         //实付价格
        double yhPrice = hyPrice - realPay;           //优惠价格
        if ("sale".equals(versionCode)) {
            llOpenTime.setVisibility(View.GONE);
        } else {
            tvTableName.setText(orderListBean.getTableName());
            tvOpenTableTime2.setText(DateUtil.formatDateDefault(new Date(orderListBean.getBeginTime()), "yyyy-MM-dd HH:mm:ss"));
        }

        tvOrderCode.setText(orderListBean.getOrderNumber());
        String orderTime = "";
        // The check-out time string is parsed as epoch milliseconds only when isCheckOut is 1;
        // otherwise the order-time field shows "未结账".
        if (1 == isCheckOut) {
            orderTime = DateUtil.formatDateDefault(new Date(Long.parseLong(orderListBean.getCheckOutTime())), "yyyy-MM-dd HH:mm:ss");
        } else {//未结账
            orderTime = "未结账";
        }
        //下单时间
        tvOrderTime.setText(orderTime);
        tvHYprice.setText(PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(hyPrice)));
        tvSFPrice.setText(PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(realPay)));
        tvYHprice.setText(PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(yhPrice)));
        tvReturnAmount.setText(PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(orderListBean.getRefundAmount())));
        tvXDR.setText(StringUtils.isEmpty(orderListBean.getWaiterName()) ? "暂无" : orderListBean.getWaiterName());
        tvPayType.setText(orderListBean.getPayTypeName());
        // The pay-time field is set only when a check-out time is present; otherwise it keeps its
        // previous text.
        if (!TextUtils.isEmpty(orderListBean.getCheckOutTime())) {
            tvOverTime.setText(DateUtil.formatDateDefault(new Date(Long.parseLong(orderListBean.getCheckOutTime())), "yyyy-MM-dd HH:mm:ss"));
        }
        // A null payType becomes "", so the switch on a string does not fail and no row is shown.
        // Single types show one row. "blend" shows each row whose amount is above zero, so WeChat
        // 30 plus cash 20 shows two rows. Rows are never hidden here, so a reload can only add
        // rows.
        String payType = orderListBean.getPayType() == null ? "" : orderListBean.getPayType();
        switch (payType) {
            case "wechat":// 微信支付
                llWechatPay.setVisibility(View.VISIBLE);
                tvWechatPay.setText(PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(orderListBean.getWechatPaid())));
                break;
            case "alipay":// 支付宝
                llAliPay.setVisibility(View.VISIBLE);
                tvAliPay.setText(PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(orderListBean.getAliPaid())));
                break;
            case "cashier":// 现金
                llCashierPay.setVisibility(View.VISIBLE);
                tvCashierPay.setText(PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(orderListBean.getCashPaid())));
                break;
            case "memberCard":// 会员卡支付
                llMemberCardPay.setVisibility(View.VISIBLE);
                tvMemberCardPay.setText(PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(orderListBean.getMemberCardPaid())));
                break;
            case "charge":// 其他支付
                llChargePay.setVisibility(View.VISIBLE);
                tvChargePay.setText(PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(orderListBean.getOtherPaid())));
                break;
            case "blend":// 混合支付
                if (orderListBean.getWechatPaid() > 0) {
                    llWechatPay.setVisibility(View.VISIBLE);
                    tvWechatPay.setText(PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(orderListBean.getWechatPaid())));
                }
                if (orderListBean.getAliPaid() > 0) {
                    llAliPay.setVisibility(View.VISIBLE);
                    tvAliPay.setText(PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(orderListBean.getAliPaid())));
                }
                if (orderListBean.getCashPaid() > 0) {
                    llCashierPay.setVisibility(View.VISIBLE);
                    tvCashierPay.setText(PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(orderListBean.getCashPaid())));
                }
                if (orderListBean.getOtherPaid() > 0) {
                    llChargePay.setVisibility(View.VISIBLE);
                    tvChargePay.setText(PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(orderListBean.getOtherPaid())));
                }
                if (orderListBean.getMemberCardPaid() > 0) {
                    llMemberCardPay.setVisibility(View.VISIBLE);
                    tvMemberCardPay.setText(PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(orderListBean.getMemberCardPaid())));
                }
                break;
        }
        // Shows the table name, falling back to the merchant name when the table name is empty.
        tvStoreName.setText(StringUtils.isEmpty(orderListBean.getTableName()) ? orderListBean.getMerchantName() : orderListBean.getTableName());
        List<CommodityBean> merchantOrderItemList = orderListBean.getMerchantOrderItemList();
        List<CommodityBean> merchantOrderItemHistoryList = orderListBean.getMerchantOrderItemHistoryList();
        // Each load renders the collapsed view of the list chosen by orderType.
        showChildrenContent(0, orderType == 0 ? merchantOrderItemList : merchantOrderItemHistoryList);
    }


    /**
     * Clears the container, remembers the list, and inflates one row per item: flag 0 stops after
     * index 4, flag 1 renders all. With 8 items and flag 0, five rows appear and the toggle is
     * visible; with 3 items, three rows appear and the toggle is hidden. A null or empty list
     * leaves the container empty and the toggle's visibility unchanged.
     */
    private void showChildrenContent(int flag, List<CommodityBean> list) {
        this.commodityBeanList = list;
        llContainer.removeAllViews();
        if (list != null && list.size() > 0) {
            llMoreCommodity.setVisibility(list.size() > 5 ? View.VISIBLE : View.GONE);
            for (int i = 0; i < list.size(); i++) {
                if (flag == 0 && i > 4) {//大于4
                    return;
                }
                CommodityBean bean = list.get(i);
                View view = LayoutInflater.from(this).inflate(R.layout.item_order_dtails_view, null);
                TextView tvShopName = view.findViewById(R.id.tvShopName);       //商品名称
                TextView tvShopPrice = view.findViewById(R.id.tvShopPrice);     //商品价格
                TextView tvYHJCount = view.findViewById(R.id.tvYHJCount);       //优惠数量
                TextView tvCount = view.findViewById(R.id.tvCount);             //商品数量
                TextView tvAttribute = view.findViewById(R.id.tvAttribute);     //商品属性
                ImageView imgProductLogo = view.findViewById(R.id.imgProductLogo);

                tvShopName.setText(bean.getProductName());
                // Slashes in the practice text are shown as semicolons.
                tvAttribute.setText(bean.getPracticesJson().replaceAll("/", ";"));
                tvShopPrice.setText(PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(bean.getPayPrice())));
                // The coupon line always shows a zero amount; no per-item coupon value is read.
                tvYHJCount.setText("优惠卷：" + PriceUtils.getMoney(true, "0"));
                tvCount.setText("数量：x" + PriceUtils.getDeciaNumber(bean.getNum()));
                String listImg = bean.getListImg();
                // The same drawable is used while loading and when the image fails to load, chosen
                // by versionCode.
                int placeholder = "sale".equals(versionCode) ? R.mipmap.icon_default_product : R.mipmap.bg;
                Glide.with(this).load(listImg).apply(new RequestOptions().error(placeholder).placeholder(placeholder)).into(imgProductLogo);
                llContainer.addView(view);
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void onQueryMemberSuccess(MerchantMemberBean bean) {
        // Name falls back to "匿名用户", the phone is masked by PhoneNumHelper.hideNum, and the
        // consume time is read as epoch milliseconds.
        if (bean != null) {
            card_member.setVisibility(View.VISIBLE);
            tvAccount.setText(String.format("%s", TextUtils.isEmpty(bean.getUserName()) ? "匿名用户" : bean.getUserName()));
            tvPhone.setText(PhoneNumHelper.hideNum(bean.getPhone()));
            tvPlayMoney.setText(PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(bean.getAmount())));
            tvYuE.setText(PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(bean.getRemaining())));
            tvXFTime.setText(DateUtil.formatDateDefault(new Date(bean.getConsumeDt()), "yyyy-MM-dd HH:mm:ss"));
        } else {
            card_member.setVisibility(View.GONE);
        }
    }

    @Override
    public void onQueryMemberFailed() {
        card_member.setVisibility(View.GONE);
    }

    @Override
    public void onQueryChargeSuccess(MerchantChargeBean data) {
        // Null data leaves the charge card's fields as they were; its visibility is set only by
        // onSuccess and onQueryChargeFailed.
        if (data != null) {
            tvChargeUserName.setText(data.getChargeMemberName());
            tvChargeAmount.setText(PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(data.getTransAmount())));
            tvBalance.setText(PriceUtils.getMoney(true, PriceUtils.getDeciaNumber(data.getRemainChargeAmount())));
            tvChargeTime.setText(DateUtil.formatDateDefault(new Date(data.getTransDt()), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    @Override
    public void onQueryChargeFailed() {
        cvCharge.setVisibility(View.GONE);
    }

    @Override
    public void returnAmountSuccess(String msg) {
        ToastUtils.showLong(msg);
        // Reloads the details so onSuccess refreshes the paid amount, the refund amount and
        // realPay for any further refund.
        mPresenter.getDetailsData(merchantCode, orderNumber);
    }

    @Override
    public void returnAmountFailed(String msg) {
        ToastUtils.showLong(msg);
    }

    /**
     * 优惠信息
     */
    @Override
    public void onQueryDiscountSuccess(MerchantOrderDiscount bean) {
        // The card appears only for a non-null bean; each time is filled only when present. Status
        // "1" shows the status and use-time rows, and any other value hides them.
        if (bean != null) {
            cvDiscountInfo.setVisibility(View.VISIBLE);
            tvTableCode.setText(bean.getTableCode());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (bean.getCreateTime() != null) {
                tvOpenTableTime.setText(TimeUtils.date2String(new Date(bean.getCreateTime()), sdf));
            }
            if (bean.getUseTime() != null) {
                tvUseTime.setText(TimeUtils.date2String(new Date(bean.getUseTime()), sdf));
            }
            String status = bean.getStatus();
            if ("1".equals(status)) {
                llStatus.setVisibility(View.VISIBLE);
                llUseTime.setVisibility(View.VISIBLE);
            } else {
                llStatus.setVisibility(View.GONE);
                llUseTime.setVisibility(View.GONE);
            }
            tvOrderPrice.setText(bean.getSumConsume() + "");
            tvDiscountPrice.setText(bean.getSumToPay() + "");
        }
    }

    /**
     * A failed discount query leaves the discount card as it is.
     */
    @Override
    public void onDiscountFailed() {

    }

    @Override
    public void onAddDiscountSuccess(String msg) {
        ToastUtils.showLong(msg);
        // Reads the merchant code from store info again rather than using the cached field, and
        // refreshes the discount card to show the new entry.
        if (StoreHelper.instance(this).getStoreInfo() != null) {
            mPresenter.queryDiscountInfo(StoreHelper.instance(this).getStoreInfo().getMerchantCode(), orderNumber);
        }
    }

    @Override
    public void onAddDiscountFailed(String msg) {
        ToastUtils.showLong(msg);
    }

}
