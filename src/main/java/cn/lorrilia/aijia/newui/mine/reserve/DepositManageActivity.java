/*
 * Shows one reservation, read from the "merchant_reserve" extra, with its booker, time, table
 * count and deposit state. If the reservation carries a deposit, the deposit panel is shown. If
 * not, the panel is hidden and a receive-deposit button opens ReserveDepositActivity with the
 * booker's name and phone and the reservation id. The activity listens on the default EventBus
 * between initData and onDestroy. An "action_add_deposit_notice" event, which
 * ReserveDepositActivity posts after a successful save, redraws the deposit panel without
 * reloading the reservation. showData reads the reservation that initData stores, so initData must
 * run first.
 */
package cn.lorrilia.aijia.newui.mine.reserve;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.model.EventBean;
import cn.lorrilia.aijia.model.MerchantReserve;
import cn.lorrilia.aijia.model.MerchantReserveDeposit;
import cn.lorrilia.aijia.utils.TimeFormatUtils;
import cn.lorrilia.baselibrary.base.BaseSimpleActivity;

import com.blankj.utilcode.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DepositManageActivity extends BaseSimpleActivity {

    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_reserve_time)
    TextView tvReserveTime;
    @BindView(R.id.tv_table_count)
    TextView tvTableCount;
    @BindView(R.id.tv_deduction_amount)
    TextView tvDeductionAmount;
    @BindView(R.id.rl_deposit_container)
    RelativeLayout rlDepositContainer;
    @BindView(R.id.tv_deposit_amount)
    TextView tvDepositAmount;
    @BindView(R.id.tv_remaining_amount)
    TextView tvRemainingAmount;
    @BindView(R.id.tv_pay_type_name)
    TextView tvPayTypeName;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_receive_deposit)
    TextView tvReceiveDeposit;

    /**
     * Set once in initData. showData and the receive-deposit click both read it. While it is null,
     * showData leaves every view as the layout defines it.
     */
    private MerchantReserve merchantReserve;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_deposit_manage;
    }

    @Override
    protected void initData() {
        // The extra is cast straight to MerchantReserve. Registering here is matched by the
        // unregister in onDestroy, so the bus stops holding this activity once it is destroyed.
        merchantReserve = (MerchantReserve) getIntent().getExtras().getSerializable("merchant_reserve");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        showData();
    }

    /**
     * Fills the reservation header, then picks one of two deposit layouts: panel visible with the
     * button hidden, or panel hidden with the button visible.
     */
    private void showData() {
        if (merchantReserve != null) {
            // Only bookerType "1" picks the first honorific. Any other value, null included, picks
            // the second. Calling equals on the literal keeps a null type from throwing.
            String tag = "1".equals(merchantReserve.getBookerType()) ? "先生 " : "女士 ";
            tvNamePhone.setText(merchantReserve.getBooker() + tag + merchantReserve.getPhone());
            tvReserveTime.setText("预订" + merchantReserve.reserveTime + " " + merchantReserve.reserveWeek);
            tvTableCount.setText(merchantReserve.tableNum + "桌");
            MerchantReserveDeposit merchantReserveDeposit = merchantReserve.merchantReserveDeposit;
            if (merchantReserveDeposit != null) {
                rlDepositContainer.setVisibility(View.VISIBLE);
                tvReceiveDeposit.setVisibility(View.GONE);
                // The amount is a boxed value, so it is null-checked before the comparison to
                // avoid an unboxing failure. A null or zero amount takes the else branch, which
                // shows "0" and leaves the collected and remaining texts as the layout has them.
                if (merchantReserveDeposit.getAmount() != null && merchantReserveDeposit.getAmount() > 0) {
                    tvDeductionAmount.setText(String.valueOf(merchantReserveDeposit.getAmount()));
                    tvDepositAmount.setText("订金已收取：¥" + merchantReserveDeposit.getAmount());
                    tvRemainingAmount.setText("还剩¥" + merchantReserveDeposit.getAmount());
                } else {
                    tvDeductionAmount.setText("0");
                }
                tvPayTypeName.setText(merchantReserveDeposit.getPayTypeName());
                // The deposit's creation time is formatted to minute precision with the given
                // pattern.
                tvPayTime.setText(TimeFormatUtils.parseLongFormat(merchantReserveDeposit.getCreateDt(), "yyyy-MM-dd HH:mm"));
            } else {
                // With no deposit the deduction reads "0" and only the receive-deposit button is
                // offered.
                tvDeductionAmount.setText("0");
                rlDepositContainer.setVisibility(View.GONE);
                tvReceiveDeposit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Reached through the debounced listeners that DepositManageActivity_ViewBinding attaches to
     * these two ids.
     */
    @OnClick({R.id.back_iv, R.id.tv_receive_deposit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_receive_deposit:
                Intent intent = new Intent(this, ReserveDepositActivity.class);
                // A null or empty booker is sent as "". The phone line below does the same with
                // the condition inverted.
                intent.putExtra("name",StringUtils.isEmpty(merchantReserve.getBooker())?"":merchantReserve.getBooker());
                intent.putExtra("phone",!StringUtils.isEmpty(merchantReserve.getPhone())?merchantReserve.getPhone():"");
                // ReserveDepositActivity saves to the server only when this id is greater than
                // zero.
                intent.putExtra("reserve_id", merchantReserve.getId());
                startActivity(intent);
                break;
        }
    }

    /**
     * Every EventBean posted on the default bus reaches this method, so the action string filters
     * them. Only the deposit views are redrawn; the reservation header keeps what showData wrote.
     * Unlike showData, the no-deposit branch here does not reset the deduction text.
     */
    @Subscribe
    public void onAddAmount(EventBean bean) {
        if ("action_add_deposit_notice".equals(bean.getAction())) {
            // The content is cast to MerchantReserveDeposit. ReserveDepositActivity posts this
            // action with such an object.
            MerchantReserveDeposit merchantReserveDeposit = (MerchantReserveDeposit) bean.getContent();
            if (merchantReserveDeposit != null) {
                rlDepositContainer.setVisibility(View.VISIBLE);
                tvReceiveDeposit.setVisibility(View.GONE);
                if (merchantReserveDeposit.getAmount() != null && merchantReserveDeposit.getAmount() > 0) {
                    tvDeductionAmount.setText(String.valueOf(merchantReserveDeposit.getAmount()));
                    tvDepositAmount.setText("订金已收取：¥" + merchantReserveDeposit.getAmount());
                    tvRemainingAmount.setText("还剩¥" + merchantReserveDeposit.getAmount());
                } else {
                    tvDeductionAmount.setText("0");
                }
                tvPayTypeName.setText(merchantReserveDeposit.getPayTypeName());
                tvPayTime.setText(TimeFormatUtils.parseLongFormat(merchantReserveDeposit.getCreateDt(), "yyyy-MM-dd HH:mm"));
            } else {
                rlDepositContainer.setVisibility(View.GONE);
                tvReceiveDeposit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }
}
