/*
 * Drives the login screen: it collects a phone number, password and login mode, requires the
 * privacy checkbox to be ticked, and hands the credentials to LoginPresenter. It answers the
 * LoginContract.View callbacks. On start it reads intent extras to show an optional remote-login
 * notice. It jumps straight to MainActivity when DataBaseManager already holds a user, and
 * restores the remembered merchant from StoreHelper so that queryMerchantList can fill the shop
 * picker. A StoreInfoBean result (loginSucceed) is saved into StoreHelper, and a UserBean result
 * (doLoginFinish or an EventBus post to onLogin) is saved through DataBaseManager and SPUtils.
 * Each successful path ends by starting MainActivity and finishing this screen.
 */
package cn.lorrilia.aijia.newui.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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
import cn.lorrilia.aijia.alex.widgets.GeneralDialog;
import cn.lorrilia.aijia.model.MerchantBaseInfoList;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.aijia.model.UserBean;
import cn.lorrilia.aijia.newui.MainActivity;
import cn.lorrilia.aijia.newui.mine.set.privacy.PrivacyActivity;
import cn.lorrilia.aijia.utils.CommonUtils;
import cn.lorrilia.aijia.utils.DataBaseManager;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.utils.EditTextInputHelper;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnyLayer;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    private static final String TAG = "LoginActivity";
    @BindView(R.id.et_phone_num)
    EditText mEtPhoneNum;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.imgDeletePhone)
    ImageView imgDeletePhone;
    @BindView(R.id.imgDeletePassword)
    ImageView imgDeletePassword;
    @BindView(R.id.tv_shop_name)
    TextView tvMerchantName;
    @BindView(R.id.imgDown)
    ImageView imgDown;
    @BindView(R.id.ll_shop_name)
    LinearLayout llShopName;
    @BindView(R.id.view_shop_name_bottom_line)
    View viewShopNameBottomLine;
    @BindView(R.id.tv_single_login)
    TextView tvSingleLogin;
    @BindView(R.id.view_single_login)
    View viewSingleLogin;
    @BindView(R.id.tv_chain_login)
    TextView tvChainLogin;
    @BindView(R.id.view_chain_login)
    View viewChainLogin;

    @BindView(R.id.iv_privacy)
    ImageView iv_privacy;

    @BindView(R.id.tv_privacy)
    TextView tv_privacy;

    //是否显示其他地方登陆
    private boolean showOtherLogin = false;
    /**
     * Device text inserted into the remote-login notice; it stays null when the screen is opened
     * through the one-argument start.
     */
    private String deviceDesc;
    /**
     * Stays null until onQueryMerchantListSuccess fills it, and the ll_shop_name picker refuses to
     * open while it is null or empty.
     */
    private List<MerchantBaseInfoList> shopList;

    /**
     * Merchant sent with doLogin. It is first taken from the saved merchant JSON in requestData
     * and is replaced when a shop is picked from the list, so it can still be null if neither
     * happened.
     */
    private String merchantCode;
    /**
     * A non-empty value triggers queryMerchantList in requestData and is also required before the
     * shop picker opens.
     */
    private String groupCode;
    private String merchantName;
    private String phone;
    /**
     * Login mode passed to doLogin: the tab handlers set 1 for single-store and 2 for chain login,
     * and it starts as 1.
     */
    private int loginType = 1;

    /**
     * Toggled by the iv_privacy click, which also swaps the checkbox image; the tv_login click
     * refuses to log in while this is false.
     */
    private boolean isAgreePrivacy;            //是否同意隐私政策，默认为未同意


    /**
     * Opens the screen without extras, so showOtherLogin reads as false and no remote-login notice
     * appears.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * The extra keys written here must match the ones initView reads; deviceDesc ends up inside
     * the notice text.
     */
    public static void start(Context context, boolean showOtherLogin, String deviceDesc) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("showOtherLogin", showOtherLogin);
        intent.putExtra("deviceDesc", deviceDesc);
        context.startActivity(intent);
    }

    @Override
    protected boolean isHideLeft() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window up when the keyboard opens instead of resizing the layout
        // around it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }


    @Override
    protected void initListener() {
        // The helper watches both fields and its callback switches the login button's enabled
        // state.
        new EditTextInputHelper(this, isEnabled -> mTvLogin.setEnabled(isEnabled), mEtPhoneNum, mEtPassword);
        // Each clear button is shown only while its own field has focus.
        mEtPhoneNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                imgDeletePhone.setVisibility(View.VISIBLE);
            } else {
                imgDeletePhone.setVisibility(View.GONE);
            }
        });
        mEtPassword.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                imgDeletePassword.setVisibility(View.VISIBLE);
            } else {
                imgDeletePassword.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initView() {
        // initView must run before initData, because initData decides on the notice from the
        // values stored here.
        if (getIntent() != null) {
            showOtherLogin = getIntent().getBooleanExtra("showOtherLogin", false);
            deviceDesc = getIntent().getStringExtra("deviceDesc");
        }
        setPrivacy();
    }

    @Override
    protected void initData() {
        // Both flCache and flSubmit dismiss the notice; the text names the device taken from the
        // intent extra.
        if (showOtherLogin) {
            AnyLayer.dialog(this)
                    .contentView(R.layout.item_remote_login)
                    .backgroundDimDefault()
                    .onClickToDismiss(R.id.flCache, R.id.flSubmit)
                    .onClickToDismiss()
                    .bindData(layer -> {
                        TextView tvContent = layer.getView(R.id.tvContent);
                        tvContent.setText("你的账号已在" + deviceDesc + "上登录，如不是本人操作，请尽快修改密码。");
                    })
                    .show();
        }
        // A stored user means an earlier login is still valid, so the screen hands off to
        // MainActivity. Nothing returns here, so the focus and keyboard steps below still run.
        if (DataBaseManager.getUserInfo() != null) {
            finish();
            Log.e(TAG, "第一次进入主页面");
            MainActivity.start(LoginActivity.this);
        }
        // When a phone was remembered, the password field is cleared and focused with the
        // keyboard; otherwise the phone field gets the keyboard.
        if (!TextUtils.isEmpty(StoreHelper.instance(this).getPhone())) {
            mEtPassword.setText("");
            mEtPassword.requestFocus();
            CommonUtils.showSoftInput(this, mEtPassword);
            imgDeletePassword.setVisibility(View.VISIBLE);
        } else {
            CommonUtils.showSoftInput(this, mEtPhoneNum);
            imgDeletePhone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置隐私政策点击改变字体颜色，并且可以跳转隐私政策页面
     */
    private void setPrivacy() {
        // In this 12-character string, indices 6 to 12 cover exactly 《隐私政策》. Both spans use that
        // range, so changing the text means changing both index pairs.
        SpannableString spannableString = new SpannableString("请阅读并同意《隐私政策》");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        spannableString.setSpan(colorSpan, 6, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // A click on the span opens PrivacyActivity. updateDrawState removes the default link
        // underline but keeps the red colour from the other span.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(LoginActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, 6, 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_privacy.setText(spannableString);
        // LinkMovementMethod is what lets the TextView forward touches to the ClickableSpan; a
        // transparent highlight hides the press background.
        tv_privacy.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privacy.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    protected void requestData() {
        // Restores the merchant that loginSucceed last saved as JSON; when nothing is saved, all
        // four fields stay null.
        String merchantInfoJson = StoreHelper.instance(this).getMerchantBaseInfo();
        if (!StringUtils.isEmpty(merchantInfoJson)) {
            MerchantBaseInfoList merchantInfo = JSON.parseObject(merchantInfoJson, MerchantBaseInfoList.class);
            merchantCode = merchantInfo.getMerchantCode();
            groupCode = merchantInfo.getGroupCode();
            merchantName = merchantInfo.getMerchantName();
            phone = merchantInfo.getLinkPhone();
        }
        // A null merchantName leaves the label empty.
        tvMerchantName.setText(merchantName);
        // With a group code the chain's shop list is fetched for the picker; without one, the
        // dropdown arrow is hidden.
        if (!StringUtils.isEmpty(groupCode)) {
            mPresenter.queryMerchantList(groupCode);
        } else {
            imgDown.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected LoginPresenter bindPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }


    /**
     * One handler serves all ten ids; LoginActivity_ViewBinding attaches a listener for each of
     * them that forwards here.
     */
    @OnClick({
            R.id.imgDeletePhone,
            R.id.imgDeletePassword,
            R.id.tv_register,
            R.id.tv_single_login,
            R.id.tv_chain_login,
            R.id.tv_login,
            R.id.iv_privacy,
            R.id.ll_shop_name,
            R.id.tv_forget_psw,
            R.id.llCallPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_psw:
                // The dialog can only be closed with its buttons; the positive one dismisses it
                // and then opens the dialer through callPhone.
                new GeneralDialog.Builder(this).setContentText("忘记密码请联系管理员")
                        .setCancelable(false)
                        .setNegativeButton("忽略", Dialog::dismiss)
                        .setPositiveButton("立即拨打", dialog -> {
                            dialog.dismiss();
                            callPhone();
                        }).build().show();
                break;
            case R.id.ll_shop_name:
                // The picker opens only once a shop list has arrived and a group code exists;
                // otherwise the click does nothing.
                if (shopList == null || shopList.size() <= 0 || StringUtils.isEmpty(groupCode)) {

                } else {
                    KeyboardUtils.hideSoftInput(this);
                    AnyLayer.dialog()
                            .backgroundDimDefault()
                            .contentView(R.layout.dialog_shop_list)
                            .bindData(layer -> {
                                RecyclerView recyclerView = layer.getView(R.id.recyclerView);
                                recyclerView.setLayoutManager(new LinearLayoutManager(LoginActivity.this));
                                ShopListAdapter shopListAdapter = new ShopListAdapter(R.layout.adpter_item_view, shopList);
                                recyclerView.setAdapter(shopListAdapter);
                                // The adapter is built on shopList itself, so the clicked position
                                // indexes shopList directly to get the merchant code and name.
                                shopListAdapter.setOnItemClickListener((adapter, v, position) -> {
                                    layer.dismiss();
                                    merchantCode = shopList.get(position).getMerchantCode();
                                    tvMerchantName.setText(shopList.get(position).getMerchantName());
                                });
                            }).show();
                }
                break;
            case R.id.imgDeletePassword:
                mEtPassword.setText("");
                break;
            case R.id.imgDeletePhone:
                mEtPhoneNum.setText("");
                break;
            case R.id.tv_login:
                KeyboardUtils.hideSoftInput(LoginActivity.this);
                // The keyboard is hidden first so it closes even when the privacy check stops the
                // login.
                if (!isAgreePrivacy) {
                    ToastUtils.show("请阅读并同意隐私政策");
                    return;
                }
                // The password is sent as an MD5 hex digest from EncryptUtils. merchantCode is
                // sent as it stands in both modes, so it may be null.
                mPresenter.doLogin(merchantCode, mEtPhoneNum.getText().toString(), EncryptUtils.encryptMD5ToString(mEtPassword.getText().toString()), loginType);
                break;
            case R.id.tv_chain_login://连锁登录
                // Chain mode shows the shop row and moves the underline and highlight colour to
                // the chain tab.
                loginType = 2;
                llShopName.setVisibility(View.VISIBLE);
                viewShopNameBottomLine.setVisibility(View.VISIBLE);
                viewSingleLogin.setVisibility(View.GONE);
                viewChainLogin.setVisibility(View.VISIBLE);
                tvSingleLogin.setTextColor(getResources().getColor(R.color.hint_color));
                tvChainLogin.setTextColor(Color.parseColor("#FF6154"));
                break;
            case R.id.tv_single_login://单店登录
                // Single-store mode hides the shop row and moves the underline and highlight back
                // to the single tab.
                loginType = 1;
                llShopName.setVisibility(View.GONE);
                viewShopNameBottomLine.setVisibility(View.GONE);
                viewSingleLogin.setVisibility(View.VISIBLE);
                viewChainLogin.setVisibility(View.GONE);
                tvSingleLogin.setTextColor(Color.parseColor("#FF6154"));
                tvChainLogin.setTextColor(getResources().getColor(R.color.hint_color));
                break;
            case R.id.iv_privacy://隐私政策复选框点击
                // Flips the agreement flag and shows the matching checked or unchecked image.
                if (isAgreePrivacy) {
                    isAgreePrivacy = false;
                    iv_privacy.setImageResource(R.mipmap.iv_choose_f);
                } else {
                    isAgreePrivacy = true;
                    iv_privacy.setImageResource(R.mipmap.iv_choose_t);
                }
                break;
            case R.id.llCallPhone://联系客服
                // This local phone hides the field of the same name. The number comes from the
                // call_phone string resource, and the dialog reuses the item_remote_login layout.
                String phone = getResources().getString(R.string.call_phone);
                AnyLayer.dialog(this)
                        .contentView(R.layout.item_remote_login)
                        .backgroundDimDefault()
                        .onClickToDismiss(R.id.flCache)
                        .onClick((layer, v) -> {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            startActivity(intent);
                            layer.dismiss();
                        }, R.id.flSubmit)
                        .bindData(layer -> {
                            TextView tvContent = layer.getView(R.id.tvContent);
                            // Html.fromHtml renders the font tag, so only the number and question
                            // mark are coloured.
                            tvContent.setText(Html.fromHtml("拨打联系方式<font color='#0492D3'>" + phone + "?</font>"));
                        })
                        .show();
                break;
        }
    }

    private void callPhone() {
        String phone = getResources().getString(R.string.call_phone);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(String.format("tel:%s", phone)));
        startActivity(intent);
    }

    /**
     * Because enableEventBus returns true, any UserBean posted while this screen is registered
     * arrives here on the main thread. It shows a success toast, runs doLogin and hides the
     * loading indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(UserBean user) {
        ToastUtils.show("登录成功");
        doLogin(user);
        hideLoading();
    }


    @Override
    public void doLoginFinish(UserBean user) {
        doLogin(user);
    }


    @Override
    public void loginSucceed(StoreInfoBean storeInfoBean) {
        // A null bean is treated as a failed login, and the toast asks the user to check the
        // username and password.
        if (storeInfoBean == null) {
            ToastUtils.show("请检查用户名密码");
        } else {
            // A link phone of "无" is replaced with the account phone before saving, so the
            // restored merchant info holds a usable number.
            if ("无".equals(storeInfoBean.getLinkPhone())) {
                storeInfoBean.setLinkPhone(storeInfoBean.getPhone());
            }
            // The JSON saved below is what requestData later parses back as MerchantBaseInfoList
            // to restore the merchant code, group code and name.
            StoreHelper.instance(LoginActivity.this).saveStoreInfo(storeInfoBean);
            StoreHelper.instance(LoginActivity.this).savePhone(storeInfoBean.getPhone());
            StoreHelper.instance(LoginActivity.this).savePassword(mEtPassword.getText().toString());
            StoreHelper.instance(LoginActivity.this).saveToken(storeInfoBean.getToken());
            StoreHelper.instance(LoginActivity.this).saveMerchantBaseInfo(JSON.toJSONString(storeInfoBean));
            Log.e(TAG, "第二次进入主页面");

            MainActivity.start(LoginActivity.this);
            finish();
        }
    }


    /**
     * Finishes every open activity first, then stores the user in DataBaseManager and under the
     * user_code, last_login_phone and loginType keys in SPUtils, and finally starts MainActivity.
     */
    private void doLogin(UserBean user) {
        Log.d(TAG, "doLogin: 11111111111111");
        ActivityUtils.finishAllActivities();
        DataBaseManager.updateUserInfo(user);
        SPUtils.getInstance().put("user_code", user.getUserCode());
        SPUtils.getInstance().put("last_login_phone", user.getPhone());
        SPUtils.getInstance().put("loginType", user.getLoginType());
        finish();
        Log.e(TAG, "第三次进入主页面");
        MainActivity.start(this);
    }

    @Override
    public void onQueryMerchantListSuccess(List<MerchantBaseInfoList> resultList) {
        // Copies the results into a fresh list, replacing any earlier one.
        shopList = new ArrayList<>();
        shopList.addAll(resultList);
    }

    /**
     * Each row shows only the merchant name from its MerchantBaseInfoList item.
     */
    static class ShopListAdapter extends BaseQuickAdapter<MerchantBaseInfoList, BaseViewHolder> {

        public ShopListAdapter(int layoutResId, List<MerchantBaseInfoList> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MerchantBaseInfoList item) {
            holder.setText(R.id.tvShopName, item.getMerchantName());
        }

    }
}
