/*
 * Collects a restaurant reservation in a form and submits it to the server. It creates a new
 * booking, or edits one when a MerchantReserve arrives in the intent extras under
 * "merchant_reserve". initData reads that extra and registers with EventBus, and showData
 * pre-fills the form from it. The table, dishes and deposit are chosen on other screens, and the
 * onTable, onProductOrder and onDeposit subscribers store those choices in fields and labels.
 * submitConfirm checks the text shown in the views, builds a fresh MerchantReserve and posts it;
 * on success it broadcasts "action_add_reserve_success" and closes.
 */
package cn.lorrilia.aijia.newui.mine.reserve;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.model.EventBean;
import cn.lorrilia.aijia.model.MerchantReserve;
import cn.lorrilia.aijia.model.MerchantReserveDeposit;
import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.expection.ApiException;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.aijia.newui.mine.assistant.IAssistantActivity;
import cn.lorrilia.aijia.newui.mine.assistant.book.IBookGoodsActivity;
import cn.lorrilia.aijia.newui.mine.assistant.book.ShopCartManager;
import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.aijia.newui.mine.bean.TableListBean;
import cn.lorrilia.aijia.utils.TimeFormatUtils;
import cn.lorrilia.aijia.utils.TimePickerViewUtils;
import cn.lorrilia.baselibrary.base.BaseSimpleActivity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hjq.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import per.goweii.anylayer.AnyLayer;

/**
 * @Description 添加预订--订单
 */
public class AddReserveActivity extends BaseSimpleActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_use_food_date)
    TextView tvUseFoodDate;
    @BindView(R.id.tv_checked_table_count)
    TextView tvCheckedTableCount;
    @BindView(R.id.tv_table_name)
    TextView tvTableName;
    @BindView(R.id.et_people_count)
    EditText etPeopleCount;
    @BindView(R.id.tv_order_product)
    TextView tvOrderProduct;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_sex_man)
    ImageView ivSexMan;
    @BindView(R.id.iv_sex_woman)
    ImageView ivSexWoman;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_deposit_amount)
    TextView tvDepositAmount;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_confirm_reserve)
    TextView tvConfirmReserve;
    @BindView(R.id.ll_reserve_deposit)
    LinearLayout llReserveDeposit;

    /**
     * Booking being edited. When non-null, showData switches the screen to edit mode and
     * submitConfirm copies its id onto the request; null means add mode.
     */
    private MerchantReserve merchantReserve;//旧的订单
    /**
     * Chosen table, set by onTable or rebuilt from merchantReserve; submitConfirm only sends table
     * fields when this is non-null.
     */
    private TableListBean tableListBean;
    /**
     * Dishes to send. onProductOrder and showData replace it as a whole; it is only attached when
     * tvOrderProduct shows text.
     */
    private List<GoodsListBean> productList = new ArrayList<>();
    /**
     * Last deposit received by onDeposit; only its amount reaches the form, through
     * tvDepositAmount, which is what submitConfirm reads.
     */
    private MerchantReserveDeposit reserveDeposit;
    /**
     * Booker type sent with the order: the click handler uses "1" for the man option and "2" for
     * the woman option, and the default matches the man icon being selected.
     */
    private String sex = "1";
    /**
     * Set together by the date picker or by showData and sent as reserveDay, reserveHourMinute and
     * reserveWeek; the week value is the full weekday name in the default locale.
     */
    private String useFoodDay,//yyyy-MM-dd
            useFoodMinute,//HH:mm
            useFoodWeek;
    /**
     * Toast text shown after a successful submit; showData replaces it with the edit wording.
     */
    private String submitSuccessStr = "添加成功！";

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_reserve;
    }

    @Override
    protected void initView() {
        showData();
    }

    /**
     * 回显
     */
    private void showData() {
        // Fills the form only when initData stored a booking beforehand; otherwise the screen
        // stays in add mode with empty fields.
        if (merchantReserve == null) {
            return;
        }
        submitSuccessStr = "编辑成功！";
        tvTitle.setText("编辑预订订单");
        tvConfirmReserve.setText("确认修改预订");
        // The deposit row is hidden in edit mode, so the deposit can only be viewed, not changed,
        // here.
        llReserveDeposit.setVisibility(View.GONE);
        tvUseFoodDate.setText(merchantReserve.getReserveTime());
        useFoodDay = merchantReserve.reserveDay;
        useFoodMinute = merchantReserve.reserveHourMinute;
        useFoodWeek = merchantReserve.reserveWeek;
        // Rebuilds the table from the booking only when none has been chosen yet, so a table
        // already picked through onTable is kept.
        if (tableListBean == null) {
            tableListBean = new TableListBean();
            tableListBean.setTableCode(merchantReserve.getTableCode());
            tableListBean.setTableName(merchantReserve.getTableName());
            tableListBean.setTableAreaCode(merchantReserve.getTableAreaCode());
            tableListBean.setTableAreaName(merchantReserve.getTableAreaName());
            tvCheckedTableCount.setText("1");
            tvTableName.setText(tableListBean.getTableName());
        }
        etPeopleCount.setText(merchantReserve.personNum);
        if (merchantReserve.getProductList() != null && merchantReserve.getProductList().size() > 0) {
            productList.clear();
            productList.addAll(merchantReserve.getProductList());
            tvOrderProduct.setText("已点餐");
        }
        etName.setText(merchantReserve.booker);
        // Only "2" changes the icons; any other value leaves the default man icon selected, while
        // sex still holds that value for the submit.
        sex = merchantReserve.getBookerType();
        if ("2".equals(sex)) {
            ivSexMan.setImageResource(R.mipmap.icon_circle_normal);
            ivSexWoman.setImageResource(R.mipmap.icon_circle_selected);
        }
        etPhone.setText(merchantReserve.phone);
        // Shows the deposit only when it is positive; with a null or zero amount the label stays
        // empty and submitConfirm sends no deposit.
        if (merchantReserve.getMerchantReserveDeposit() != null
                && merchantReserve.getMerchantReserveDeposit().getAmount() != null
                && merchantReserve.getMerchantReserveDeposit().getAmount() > 0) {
            tvDepositAmount.setText(String.valueOf(merchantReserve.getMerchantReserveDeposit().getAmount()));
        }
        etRemark.setText(merchantReserve.remark);
    }

    @Override
    protected void initData() {
        // Registers before any picker screen is opened so the three subscribers receive their
        // events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        if (getIntent().getExtras() != null) {
            merchantReserve = (MerchantReserve) getIntent().getExtras().getSerializable("merchant_reserve");
        }
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.back_iv, R.id.fl_check_man, R.id.fl_check_woman, R.id.iv_deposit_tip,
            R.id.ll_check_product, R.id.ll_date, R.id.ll_table, R.id.tv_confirm_reserve,
            R.id.ll_reserve_deposit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.fl_check_man:
                sex = "1";
                ivSexMan.setImageResource(R.mipmap.icon_circle_selected);
                ivSexWoman.setImageResource(R.mipmap.icon_circle_normal);
                break;
            case R.id.fl_check_woman:
                sex = "2";
                ivSexMan.setImageResource(R.mipmap.icon_circle_normal);
                ivSexWoman.setImageResource(R.mipmap.icon_circle_selected);
                break;
            case R.id.iv_deposit_tip:
                AnyLayer.dialog().backgroundDimDefault()
                        .cancelableOnTouchOutside(false)
                        .cancelableOnClickKeyBack(false)
                        .contentView(R.layout.dialog_deposit_tip_describe)
                        .onClickToDismiss(R.id.tv_know)
                        .show();
                break;
            case R.id.ll_check_product:
                // Opens the goods picker; the chosen dishes come back through onProductOrder.
                IBookGoodsActivity.start(this, null, true);
                break;
            case R.id.ll_date:
                // The picker's date fills the visible yyyy-MM-dd HH:mm label plus the three parts
                // sent separately, so the label and the parts always come from the same date.
                TimePickerViewUtils.getInstance().getDate(this, date -> {
                    tvUseFoodDate.setText(TimeFormatUtils.formatStringToLong(date.getTime(), "yyyy-MM-dd HH:mm"));
                    useFoodDay = TimeUtils.date2String(date, "yyyy-MM-dd");
                    useFoodMinute = TimeUtils.date2String(date, "HH:mm");
                    useFoodWeek = new SimpleDateFormat("EEEE").format(date);
                });
                break;
            case R.id.ll_table:
                Intent intent = new Intent(this, IAssistantActivity.class);
                // Flag that opens the assistant screen in table-choosing mode; the choice comes
                // back through onTable.
                intent.putExtra("is_check_table", true);
                startActivity(intent);
                break;
            case R.id.tv_confirm_reserve:
                submitConfirm();
                break;
            case R.id.ll_reserve_deposit:
                // Passes the current name and phone to the deposit screen, using empty strings
                // instead of null.
                String name = etName.getText().toString();
                String mobile = etPhone.getText().toString();
                Intent intent1 = new Intent(this, ReserveDepositActivity.class);
                intent1.putExtra("name", StringUtils.isEmpty(name) ? "" : name);
                intent1.putExtra("phone", StringUtils.isEmpty(mobile) ? "" : mobile);
                startActivity(intent1);
                break;
            default:
        }
    }

    private void submitConfirm() {
        // Validation reads the visible text, not the fields, so the table check passes only once
        // tvTableName has been filled.
        String dateStr = tvUseFoodDate.getText().toString();
        String tableStr = tvTableName.getText().toString();
        String peopleCount = etPeopleCount.getText().toString();
        String productStr = tvOrderProduct.getText().toString();
        String name = etName.getText().toString();
        String mobile = etPhone.getText().toString();
        String remark = etRemark.getText().toString();
        String depositAmount = tvDepositAmount.getText().toString();
        if (StringUtils.isEmpty(dateStr)) {
            ToastUtils.show("请选择用餐日期");
            return;
        }
        if (StringUtils.isEmpty(tableStr)) {
            ToastUtils.show("请选择桌台");
            return;
        }
        if (StringUtils.isEmpty(peopleCount)) {
            ToastUtils.show("请输入预订人数");
            return;
        }
        if (StringUtils.isEmpty(name)) {
            ToastUtils.show("请输入预订人姓名");
            return;
        }
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.show("请输入预订电话");
            return;
        }
        // Both request callbacks hide this loading indicator again.
        showLoading();
        MerchantReserve submitBean = new MerchantReserve();
        // The id is set only in edit mode; without it the same call adds a new booking.
        if (merchantReserve != null) {
            submitBean.setId(merchantReserve.getId());
        }
        submitBean.setMerchantCode(StoreHelper.instance(this).getStoreInfo().getMerchantCode());
        submitBean.setMerchantName(StoreHelper.instance(this).getStoreInfo().getMerchantName());
        submitBean.setReserveTime(dateStr);
        submitBean.setReserveDay(useFoodDay);
        submitBean.setReserveHourMinute(useFoodMinute);
        submitBean.setReserveWeek(useFoodWeek);
        if (tableListBean != null) {
            submitBean.setTableAreaCode(tableListBean.getTableAreaCode());
            submitBean.setTableAreaName(tableListBean.getTableAreaName());
            submitBean.setTableCode(tableListBean.getTableCode());
            submitBean.setTableName(tableListBean.getTableName());
            // The table count is fixed at "1", matching the "1" written to tvCheckedTableCount.
            submitBean.setTableNum("1");
        }
        submitBean.setPersonNum(peopleCount);
        // The dishes flag follows the label text: the label is set only when the list was filled,
        // and onProductOrder clears both together.
        if (!StringUtils.isEmpty(productStr)) {
            submitBean.setIsOrderDishes(1);
            submitBean.setProductList(productList);
        } else {
            submitBean.setIsOrderDishes(0);
        }
        submitBean.setBooker(name);
        submitBean.setBookerType(sex);
        submitBean.setPhone(mobile);
        // An empty label sends isDeposit 0 with 0.0; otherwise the label text, written by
        // String.valueOf on the amount, is parsed back. For example, "50.0" gives isDeposit 1 and
        // 50.0.
        if (StringUtils.isEmpty(depositAmount)) {
            submitBean.setIsDeposit(0);
            submitBean.setDepositAmount(0.0);
        } else {
            submitBean.setIsDeposit(1);
            submitBean.setDepositAmount(Double.parseDouble(depositAmount));
        }
        submitBean.setRemark(remark);
        // ParamsUtils turns the whole bean into the request body.
        RequestBody requestBody = ParamsUtils.getInstance()
                .params(submitBean)
                .getRequestBodyForObject();
        // The first compose sets the threads the request uses; the second passes results through
        // ResponseTransFormer.handleResult, and the error branch reads the display message from
        // the ApiException.
        NetWorkUtils.getService().addReserveOrder(requestBody)
                .compose(new SchedulerProvider().applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(o -> {
                    hideLoading();
                    ToastUtils.show(submitSuccessStr);
                    // Posts a plain String action so other subscribers can learn that a booking
                    // changed, then closes this screen.
                    EventBus.getDefault().post("action_add_reserve_success");
                    finish();
                }, throwable -> {
                    hideLoading();
                    ToastUtils.show(((ApiException) throwable).getDisplayMessage());
                });
    }

    /**
     * EventBus delivers every EventBean to all three subscribers, so each one filters on its own
     * action string.
     */
    @Subscribe
    public void onTable(EventBean event) {
        if ("action_reserve_check_table".equals(event.getAction())) {
            tableListBean = (TableListBean) event.getContent();
            tvCheckedTableCount.setText("1");
            tvTableName.setText(tableListBean.getTableName());
        }
    }

    @Subscribe
    public void onProductOrder(EventBean event) {
        if ("action_reserve_product_to_order".equals(event.getAction())) {
            // The content is cast to the cart list without a check. Each cart's num is copied onto
            // its goods object before the goods is added, so the sent products carry their
            // quantities.
            List<ShopCartManager.CartBean> carts = (List<ShopCartManager.CartBean>) event.getContent();
            if (carts != null && carts.size() > 0) {
                tvOrderProduct.setText("已点餐");
                productList.clear();
                for (ShopCartManager.CartBean cart : carts) {
                    cart.goods.num = cart.num;
                    productList.add(cart.goods);
                }
            } else {
                // An empty or null cart clears both the list and the label, so submitConfirm then
                // sends isOrderDishes 0.
                productList.clear();
                tvOrderProduct.setText("");
            }
        }
    }

    @Subscribe
    public void onDeposit(EventBean event) {
        if ("action_reserve_deposit_to_order".equals(event.getAction())) {
            reserveDeposit = (MerchantReserveDeposit) event.getContent();
            // Only a positive amount updates the label; a null or zero amount leaves the previous
            // text in place.
            if (reserveDeposit.getAmount() != null && reserveDeposit.getAmount() > 0) {
                tvDepositAmount.setText(String.valueOf(reserveDeposit.getAmount()));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
