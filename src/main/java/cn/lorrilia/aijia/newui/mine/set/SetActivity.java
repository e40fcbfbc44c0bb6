/*
 * Runs the settings screen. It shows the version text and three switches whose states are read
 * from and written to StoreHelper, and sends four rows to their own screens. The voice switch also
 * starts or stops MessageService. The old-version switch saves its choice, then forces a logout
 * through a dialog.
 */
package cn.lorrilia.aijia.newui.mine.set;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.newui.login.LoginActivity;
import cn.lorrilia.aijia.newui.mine.set.about.IAboutUsActivity;
import cn.lorrilia.aijia.newui.mine.set.cancel.CancelAccountActivity;
import cn.lorrilia.aijia.newui.mine.set.modifypwd.ModifyPwdActivity;
import cn.lorrilia.aijia.newui.mine.set.privacy.PrivacyActivity;
import cn.lorrilia.aijia.service.MessageService;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class SetActivity extends BaseMvpActivity<SetPresenter> {

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.swVoice)
    Switch swVoice;
    @BindView(R.id.swReturnAmountVerify)
    Switch swReturnAmountVerify;
    @BindView(R.id.swOldVersion)
    Switch swOldVersion;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void initView() {
        initStatusBar();
    }

    /**
     * On API 21 and above, adds the status bar height to the top bar as top padding and to its
     * height, so its content area keeps its size; a 40 px bar under a 24 px status bar becomes 64
     * px with 24 px padding.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = mLlTop.getLayoutParams();
            int statusBarHeight1 = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, statusBarHeight1, 0, 0);
            layoutParams.height += statusBarHeight1;
        }
    }

    @Override
    protected void initData() {
        tv_version.setText("V 3.6.9");
        // The switches are set from stored values here. If their listeners were already attached,
        // setChecked would fire them, starting or stopping the service or opening the logout
        // dialog.
        boolean voicePlayer = StoreHelper.instance(this).getVoicePlayer();
        swVoice.setChecked(voicePlayer);
        //退款是否需要验证
        boolean returnAmount = StoreHelper.instance(this).getReturnAmount();
        swReturnAmountVerify.setChecked(returnAmount);
        //切换老版本
        boolean switchVersion = StoreHelper.instance(this).getSwitchVersion();
        swOldVersion.setChecked(switchVersion);
    }


    @Override
    protected void requestData() {

    }

    @Override
    protected SetPresenter bindPresenter() {
        return new SetPresenter(this);
    }

    @Override
    protected void initListener() {
        // Saves the choice first. On API 26 and above it then starts MessageService with
        // startForegroundService, which newer platforms require, and with startService on older
        // ones; turning the switch off stops the service.
        swVoice.setOnCheckedChangeListener((compoundButton, b) -> {
            StoreHelper.instance(this).saveVoicePlayer(b);
            Intent intent = new Intent(this, MessageService.class);
            if (b) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.startForegroundService(intent);
                } else {
                    this.startService(intent);
                }
            } else {
                this.stopService(intent);
            }
        });
        swReturnAmountVerify.setOnCheckedChangeListener((compoundButton, b) -> {
            StoreHelper.instance(this).saveReturnAmountVerify(b);
        });
        swOldVersion.setOnCheckedChangeListener((compoundButton, b) -> {
            StoreHelper.instance(this).saveSwitchVersion(b);
            // The choice is saved before the dialog opens, so it is stored even before the user
            // confirms.
            switchVersionDialog();
        });
    }

    /**
     * One handler serves four rows, told apart by view id; any other id falls through and does
     * nothing.
     */
    @OnClick({R.id.llCancelAccount, R.id.llModifyPassword, R.id.ll_about_us, R.id.ll_privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llCancelAccount://注销账户

                CancelAccountActivity.start(this);

                break;
            case R.id.llModifyPassword://修改密码
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
            case R.id.ll_about_us://关于我们

                IAboutUsActivity.start(this);

                break;
            case R.id.ll_privacy://隐私政策

                PrivacyActivity.start(this);

                break;
        }
    }

    /**
     * Shows a dialog that ignores back presses and outside touches, with a handler only on
     * tv_confirm. Confirming clears the stored store info, finishes every activity and opens the
     * login screen.
     */
    private void switchVersionDialog() {
        AnyLayer.dialog()
                .backgroundDimDefault()
                .cancelableOnClickKeyBack(false)
                .cancelableOnTouchOutside(false)
                .contentView(R.layout.dialog_switch_version)
                .onClick((Layer layer, View v) -> {
                    layer.dismiss();
                    StoreHelper.instance(this).clearStoreInfo();
                    ActivityUtils.finishAllActivities();
                    LoginActivity.start(this);
                }, R.id.tv_confirm)
                .show();
    }
}
