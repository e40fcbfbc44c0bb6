/*
 * Loads one reservation from the server by the id passed in the launching intent, shows its
 * details, and lets the user cancel it, edit it or manage its deposit. queryData sends reserveId,
 * so initData must have run before initView fires the first query. Each response is stored in
 * merchantReserve and drawn by showDetails. Cancelling goes through a dialog that fills
 * cancelReason; confirmCancelReserve then submits it, posts an event and queries again. The
 * activity is registered with EventBus from initData until onDestroy, so a deposit notice also
 * triggers a reload.
 */
package cn.lorrilia.aijia.newui.mine.reserve;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.adapter.ReserveOrderItemAdapter;
import cn.lorrilia.aijia.model.EventBean;
import cn.lorrilia.aijia.model.MerchantReserve;
import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.expection.ApiException;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.aijia.utils.TimeFormatUtils;
import cn.lorrilia.baselibrary.base.BaseSimpleActivity;

import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import per.goweii.anylayer.AnyLayer;

public class ReserveDetailsActivity extends BaseSimpleActivity {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvGoShop)
    TextView tvGoShop;
    @BindView(R.id.tvReserveTime)
    TextView tvReserveTime;
    @BindView(R.id.tvPeopleCount)
    TextView tvPeopleCount;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvCreateTime)
    TextView tvCreateTime;
    @BindView(R.id.tvTableCount)
    TextView tvTableCount;
    @BindView(R.id.tvCheckedCount)
    TextView tvCheckedCount;
    @BindView(R.id.tvTableInfo)
    TextView tvTableInfo;
    @BindView(R.id.tvTables)
    TextView tvTables;
    @BindView(R.id.tvProductListCount)
    TextView tvProductListCount;
    @BindView(R.id.tvHaveProduct)
    TextView tvHaveProduct;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.tvCancelReserve)
    TextView tvCancelReserve;
    @BindView(R.id.tvEdit)
    TextView tvEdit;
    @BindView(R.id.tvOpenTable)
    TextView tvOpenTable;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    /**
     * Adapter for rvProduct, created in initView and refilled by showDetails with the product list
     * of each fetched reservation.
     */
    public ReserveOrderItemAdapter productItemAdapter;
    /**
     * Latest reservation returned by queryData; it stays null until the first successful response,
     * so the cancel path checks it before use.
     */
    private MerchantReserve merchantReserve;
    /**
     * Read once from the "reserve_id" extra; it is the only parameter queryData sends.
     */
    private int reserveId;
    /**
     * Reason sent with the cancel request; set by one of the two preset choices or, when neither
     * was picked, by the dialog's typed text.
     */
    private String cancelReason;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reserve_details;
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initData() {
        // Bundle.getInt returns 0 when the key is absent, so a missing extra makes queryData ask
        // for id 0.
        reserveId = getIntent().getExtras().getInt("reserve_id");
        // Paired with the unregister in onDestroy; onAddAmount is the subscriber method this
        // registration enables.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        rvProduct.setLayoutManager(new LinearLayoutManager(this));
        productItemAdapter = new ReserveOrderItemAdapter();
        rvProduct.setAdapter(productItemAdapter);
        // First load; the detail views keep their layout defaults until this response reaches
        // showDetails.
        queryData();
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.back_iv, R.id.tvDeposit, R.id.tvEdit,R.id.tvCancelReserve,R.id.tvPrinter, R.id.tvOpenTable})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tvDeposit:
                Intent intent = new Intent(this, DepositManageActivity.class);
                // putExtra with an object requires MerchantReserve to be Serializable or
                // Parcelable; the receiving screen gets the whole reservation rather than just its
                // id.
                intent.putExtra("merchant_reserve",merchantReserve);
                startActivity(intent);
                break;
            case R.id.tvEdit:
                Intent intent2 = new Intent(this, AddReserveActivity.class);
                intent2.putExtra("merchant_reserve", merchantReserve);
                startActivity(intent2);
                break;
            case R.id.tvCancelReserve:
                // The dialog reads booker and tableNum, so it opens only once a reservation has
                // been loaded.
                if (merchantReserve != null) {
                    cancelReserveDialog();
                }
                break;
            default:
                break;
        }
    }

    public void cancelReserveDialog() {
        // Back key and outside taps do not close the dialog; fl_close and tvCancel dismiss it
        // without action, and tvConfirm dismisses it and submits.
        AnyLayer.dialog().backgroundDimDefault().cancelableOnClickKeyBack(false)
                .cancelableOnTouchOutside(false)
                .contentView(R.layout.dialog_cancel_reserve)
                .compatSoftInput(true)
                .bindData(layer -> {
                    TextView tv_name = layer.getView(R.id.tv_name);
                    TextView tv_table_num = layer.getView(R.id.tv_table_num);
                    tv_name.setText(merchantReserve.booker);
                    tv_table_num.setText(merchantReserve.tableNum + "桌");
                })
                .onClickToDismiss(new int[]{R.id.fl_close, R.id.tvCancel})
                .onClick((layer, v) -> {
                    switch (v.getId()) {
                        // The two presets are mutually exclusive: picking one sets cancelReason to
                        // its text and moves the highlighted background onto it, restoring the
                        // other.
                        case R.id.tv_reason1:
                            cancelReason = "客满无法接待";
                            layer.getView(R.id.tv_reason1).setBackground(ContextCompat.getDrawable(this,R.drawable.shape_check_discount_plan));
                            layer.getView(R.id.tv_reason2).setBackground(ContextCompat.getDrawable(this,R.drawable.bg_user_level));
                            break;
                        case R.id.tv_reason2:
                            cancelReason = "顾客要求退订";
                            layer.getView(R.id.tv_reason1).setBackground(ContextCompat.getDrawable(this,R.drawable.bg_user_level));
                            layer.getView(R.id.tv_reason2).setBackground(ContextCompat.getDrawable(this,R.drawable.shape_check_discount_plan));
                            break;
                        case R.id.tvConfirm:
                            EditText editText = layer.getView(R.id.et_reason);
                            String reason = editText.getText().toString();
                            // Typed text counts only when no preset was picked: choosing a preset
                            // and then typing text still sends the preset. If both are empty, the
                            // request goes out with whatever cancelReason already holds.
                            if (StringUtils.isEmpty(cancelReason) && !StringUtils.isEmpty(reason)) {
                                cancelReason = reason;
                            }
                            layer.dismiss();
                            confirmCancelReserve();
                            break;
                    }
                }, R.id.tv_reason1, R.id.tv_reason2, R.id.tvConfirm)
                .show();
    }

    private void confirmCancelReserve() {
        // hideLoading is called in both the success and error callbacks, so the indicator is taken
        // down however the request ends.
        showLoading();
        RequestBody requestBody = ParamsUtils.getInstance().params("id", merchantReserve.id)
                .params("reason", cancelReason).getRequestBody();
        NetWorkUtils.getService().cancelReserve(requestBody).compose(new SchedulerProvider().applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(result -> {
                    hideLoading();
                    ToastUtils.show("取消预订成功！");
                    // Posted as a plain String, so this activity's own onAddAmount, which takes an
                    // EventBean, does not receive it.
                    EventBus.getDefault().post("action_cancel_reserve_order");
                    // Re-querying refreshes the status text and button visibility to the cancelled
                    // state.
                    queryData();
                }, error -> {
                    hideLoading();
                    ToastUtils.show(((ApiException) error).getDisplayMessage());
                });
    }

    private void queryData() {
        RequestBody requestBody = ParamsUtils.getInstance().params("id", reserveId).getRequestBody();
        NetWorkUtils.getService().queryReserveOrderDetails(requestBody).compose(new SchedulerProvider().applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(merchantReserve -> {
                    this.merchantReserve = merchantReserve;
                    showDetails();
                }, error -> {
                    // A failed query only shows a toast; merchantReserve and the views keep what
                    // they held before.
                    ToastUtils.show(((ApiException) error).getDisplayMessage());
                });
    }

    private void showDetails() {
        tvName.setText(merchantReserve.getBooker());
        // Only bookerType "1" gives the first title; any other value, null included, gives the
        // second.
        tvSex.setText("1".equals(merchantReserve.getBookerType()) ? "先生" : "女士");
        tvPhone.setText(merchantReserve.getPhone());
        // state 0 and 1 have their own labels; every other value shows the third one.
        tvGoShop.setText(merchantReserve.state == 0 ? "未到店" : (1 == merchantReserve.state) ? "已到店" : "已取消");
        // State 0 shows cancel and edit, 1 hides both, 2 hides the whole bottom bar; any other
        // state leaves visibility as it was.
        if (merchantReserve.state == 0) {
            tvCancelReserve.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.VISIBLE);
        } else {
            if (1 == merchantReserve.state) {
                tvCancelReserve.setVisibility(View.GONE);
                tvEdit.setVisibility(View.GONE);
            } else if (2 == merchantReserve.state) {
                llBottom.setVisibility(View.GONE);
            }
        }
        // Parts are joined as given, e.g. day, week and time separated by two spaces each after
        // the fixed prefix.
        tvReserveTime.setText("预订" + merchantReserve.reserveDay + "  " + merchantReserve.reserveWeek + "  " + merchantReserve.reserveHourMinute);
        tvPeopleCount.setText(merchantReserve.personNum + "人");
        tvNumber.setText(merchantReserve.reserveNo);
        tvCreateTime.setText(TimeFormatUtils.parseLongFormat(merchantReserve.createDt, "yyyy-MM-dd HH:mm"));
        // tableNum feeds three views: this count, the selected count and the area line.
        tvTableCount.setText(merchantReserve.tableNum + "桌");
        tvCheckedCount.setText("(已选" + merchantReserve.tableNum + ")");
        tvTableInfo.setText(merchantReserve.getTableAreaName() + "(" + merchantReserve.tableNum + "桌):");
        tvTables.setText(merchantReserve.tableName);
        // A null or empty list displays a count of zero, yet the list, even null, is still handed
        // to the adapter below.
        List productList = merchantReserve.productList;
        if (productList != null && productList.size() > 0) {
            tvProductListCount.setText("共" + productList.size() + "项");
        } else {
            tvProductListCount.setText("共0项");
        }
        // isOrderDishes 0 picks the first label; any other value picks the second.
        tvHaveProduct.setText("(" + (merchantReserve.isOrderDishes == 0 ? "未点餐" : "已点餐") + ")");
        productItemAdapter.setNewData(productList);
    }

    /**
     * No threadMode is given, so EventBus runs this on the posting thread; only the deposit notice
     * action reloads, other actions are ignored.
     */
    @Subscribe
    public void onAddAmount(EventBean bean) {
        if ("action_add_deposit_notice".equals(bean.getAction())) {
            queryData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching this instance after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
