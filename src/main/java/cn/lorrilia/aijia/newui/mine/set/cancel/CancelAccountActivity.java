/*
 * Closes the current merchant's account. A button press posts the stored merchant code to the
 * cancel endpoint; on success it clears the local store info, finishes every activity and opens
 * the activation screen. initData has to run before the button is used, because it creates the
 * scheduler provider and reads the merchant code that cancelAccount sends. The request is held as
 * a Disposable so onDestroy can drop its callbacks if the screen closes first.
 */
package cn.lorrilia.aijia.newui.mine.set.cancel;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.aijia.newui.activate.ActivateActivity;
import cn.lorrilia.baselibrary.base.BaseSimpleActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import io.reactivex.disposables.Disposable;
import okhttp3.RequestBody;

public class CancelAccountActivity extends BaseSimpleActivity {

    @BindView(R.id.btn_cancel)
    Button btnCancel;

    private SchedulerProvider schedulerProvider;
    /**
     * Stays null when no store info is saved; in that case null is what gets passed to params as
     * the merchant code.
     */
    private String merchantCode;
    private Disposable cancelDisposable;

    public static void start(Context context) {
        Intent starter = new Intent(context, CancelAccountActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cancel_account;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitleBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorPrimary)
                .init();
    }

    @Override
    protected void initData() {
        schedulerProvider = new SchedulerProvider();
        StoreInfoBean storeInfo = StoreHelper.instance(this).getStoreInfo();
        if (storeInfo != null) {
            merchantCode = storeInfo.getMerchantCode();
        }
    }

    @Override
    protected void initListener() {
        btnCancel.setOnClickListener(view -> {
            cancelAccount();
        });

    }

    private void cancelAccount() {
        // Both the success and the failure callback call hideLoading, so the indicator shown here
        // is always paired with exactly one of them.
        showLoading();
        RequestBody requestBody = ParamsUtils.getInstance()
                .params("merchantCode", merchantCode)
                .getRequestBody();
        cancelDisposable = NetWorkUtils.getService()
                .cancelUser(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(o -> {
                    hideLoading();
                    // The saved store info is cleared first, then every activity is finished, and
                    // only then is the activation screen started, so that screen opens after the
                    // account data is gone.
                    StoreHelper.instance(this).clearStoreInfo();
                    ActivityUtils.finishAllActivities();
                    ActivateActivity.start(this);
                }, throwable -> {
                    hideLoading();
                    ToastUtils.showLong("注销失败！");
                });

    }

    @Override
    protected void onDestroy() {
        // Disposing cancels a request still in flight, so neither callback runs against a
        // destroyed activity. The null check covers a screen closed before the button was ever
        // pressed.
        if (cancelDisposable != null) {
            cancelDisposable.dispose();
        }
        super.onDestroy();
    }
}
