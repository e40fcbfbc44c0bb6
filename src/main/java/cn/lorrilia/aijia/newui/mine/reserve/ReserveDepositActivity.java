/*
 * Form that records a deposit for a reservation. Name and phone are prefilled from the intent. The
 * user adds a bill number, remark and amount, picks a deposit type in a dialog and can toggle cash
 * payment. confirm checks the phone, builds a MerchantReserveDeposit from the fields plus the
 * store's merchant code and name, then branches on the reservation id. A positive id is saved
 * through saveDeposit, and success posts "action_add_deposit_notice" for DepositManageActivity.
 * Without an id, "action_reserve_deposit_to_order" is posted and the screen closes. The fields
 * isPayCash and type carry the cash toggle and the dialog choice into confirm.
 */
package cn.lorrilia.aijia.newui.mine.reserve;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.model.EventBean;
import cn.lorrilia.aijia.model.MerchantReserveDeposit;
import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.expection.ApiException;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.baselibrary.base.BaseSimpleActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class ReserveDepositActivity extends BaseSimpleActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_bill_no)
    EditText etBillNo;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_deposit_type)
    TextView tvDepositType;
    @BindView(R.id.et_deposit_amount)
    EditText etDepositAmount;
    @BindView(R.id.tv_deposit_amount)
    TextView tvDepositAmount;
    @BindView(R.id.ll_pay_cash)
    LinearLayout llPayCash;

    /**
     * Starts false. Each tap on the cash row flips it and swaps the row background. Only a true
     * value writes a pay type into the deposit.
     */
    private boolean isPayCash;
    /**
     * Null until the type dialog is confirmed, and "" after its Cancel button. confirm sends the
     * value as the deposit type in whatever state it is.
     */
    private String type;
    /**
     * Bundle.getInt returns 0 when the key is absent, which sends confirm down the event path
     * instead of the server call.
     */
    private int reserveId;
    private String name;
    private String phone;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reserve_deposit;
    }

    @Override
    protected void initData() {
        reserveId = getIntent().getExtras().getInt("reserve_id");
        // A missing key yields null. setText(null) on the EditText shows an empty field.
        name = getIntent().getExtras().getString("name");
        phone = getIntent().getExtras().getString("phone");
    }

    @Override
    protected void initView() {
        etName.setText(name);
        etPhone.setText(phone);
    }

    @Override
    protected void initListener() {
        etDepositAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the raw typed amount into the summary text on every edit, with no
                // parsing or formatting.
                tvDepositAmount.setText(editable);
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.tv_deposit_type, R.id.ll_pay_cash, R.id.tv_confirm_pay})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_deposit_type:
                // Hides the soft keyboard before the dialog opens, so the keyboard does not cover
                // the dialog.
                KeyboardUtils.hideSoftInput(this);
                showDepositType();
                break;
            case R.id.ll_pay_cash:
                if (isPayCash) {
                    isPayCash = false;
                    llPayCash.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_deposit_cash_uncheck_bg));
                } else {
                    isPayCash = true;
                    llPayCash.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_check_discount_plan));
                }
                break;
            case R.id.tv_confirm_pay:
                confirm();
                break;
        }
    }

    private void confirm() {
        // These locals hide the name and phone fields, so whatever is in the edit boxes at confirm
        // time is what gets sent.
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String billNo = etBillNo.getText().toString();
        String remark = etRemark.getText().toString();
        String amount = etDepositAmount.getText().toString();
        // Phone is the only field that must be filled. Name, bill number, remark, amount and type
        // may all be empty.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showLong("输入手机号");
            return;
        }
        MerchantReserveDeposit merchantReserveDeposit = new MerchantReserveDeposit();
        merchantReserveDeposit.setMerchantCode(StoreHelper.instance(this).getStoreInfo().getMerchantCode());
        merchantReserveDeposit.setMerchantName(StoreHelper.instance(this).getStoreInfo().getMerchantName());
        // When cash is not selected, pay type and pay type name stay unset on the new object.
        if (isPayCash) {
            merchantReserveDeposit.setPayType("cash");
            merchantReserveDeposit.setPayTypeName("现金");
        }
        // An empty amount stays unset. "88.5" parses to 88.5, and non-numeric text is rejected
        // with a message.
        if (!StringUtils.isEmpty(amount)) {
            try {
                merchantReserveDeposit.setAmount(Double.parseDouble(amount));
            } catch (NumberFormatException e) {
                ToastUtils.showLong("输入正确金额");
                return;
            }
        }
        merchantReserveDeposit.setBooker(name);
        merchantReserveDeposit.setPhone(phone);
        merchantReserveDeposit.setDepositType(type);
        merchantReserveDeposit.setBillNo(billNo);
        merchantReserveDeposit.setRemark(remark);
        // A positive id means the reservation already exists and the deposit can be saved against
        // it.
        if (reserveId > 0) {
            submit(merchantReserveDeposit);
        } else {
            // no saved reservation yet: hand the deposit back to the order screen
            EventBean eventBean = new EventBean();
            eventBean.setAction("action_reserve_deposit_to_order");
            eventBean.setContent(merchantReserveDeposit);
            EventBus.getDefault().post(eventBean);
            // EventBus delivers to default-mode subscribers on the posting thread during post, so
            // the receiver already has the deposit when finish runs.
            finish();
        }
    }

    /**
     * Shows the loading indicator, then sends the reservation id and the nested deposit object in
     * one request body.
     */
    private void submit(MerchantReserveDeposit merchantReserveDeposit) {
        showLoading();
        RequestBody body = ParamsUtils.getInstance()
                .params("id", reserveId)
                .params("merchantReserveDeposit", merchantReserveDeposit)
                .getRequestBody();
        // The success value s is not used; reaching this callback is what counts as a successful
        // save.
        NetWorkUtils.getService().saveDeposit(body).compose(new SchedulerProvider().applySchedulers()).compose(ResponseTransFormer.handleResult()).subscribe(s -> {
            hideLoading();
            EventBean eventBean = new EventBean();
            eventBean.setAction("action_add_deposit_notice");
            // The posted object is the locally built deposit, not data returned by the server, so
            // DepositManageActivity shows exactly what was entered here.
            eventBean.setContent(merchantReserveDeposit);
            EventBus.getDefault().post(eventBean);
            finish();
        }, throwable -> {
            // The loading indicator is cleared on failure as well, before the error message is
            // shown.
            hideLoading();
            com.hjq.toast.ToastUtils.show(((ApiException) throwable).getDisplayMessage());
        });
    }

    /**
     * Tapping a type option only sets type and highlights it. tvDepositType changes only on
     * tvConfirm. Cancel resets type to "" and clears the shown text. fl_close dismisses without
     * touching type.
     */
    private void showDepositType() {
        AnyLayer.dialog()
                .backgroundDimDefault()
                .contentView(R.layout.dialog_reserve_deposit_type)
                .onClickToDismiss(new int[]{R.id.fl_close})
                .onClick((Layer layer, View view) -> {
                    // The type options only change the two highlight backgrounds, so exactly one
                    // option looks selected after a tap.
                    switch (view.getId()) {
                        case R.id.tv_deposit_type1:
                            type = "订金";
                            layer.getView(R.id.tv_deposit_type1).setBackground(ContextCompat.getDrawable(this, R.drawable.shape_check_discount_plan));
                            layer.getView(R.id.tv_deposit_type2).setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gray));
                            break;
                        case R.id.tv_deposit_type2:
                            type = "定金";
                            layer.getView(R.id.tv_deposit_type1).setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gray));
                            layer.getView(R.id.tv_deposit_type2).setBackground(ContextCompat.getDrawable(this, R.drawable.shape_check_discount_plan));
                            break;
                        case R.id.tvCancel:
                            type = "";
                            tvDepositType.setText(type);
                            layer.dismiss();
                            break;
                        // Confirming without tapping an option writes the current type: null on
                        // first use, which shows empty text, or the previous choice.
                        case R.id.tvConfirm:
                            tvDepositType.setText(type);
                            layer.dismiss();
                    }
                }, R.id.tv_deposit_type1, R.id.tv_deposit_type2, R.id.tvCancel, R.id.tvConfirm)
                .show();
    }
}
