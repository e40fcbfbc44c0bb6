/*
 * Sends a password change to the server and reports the outcome to the view. updatePwd shows
 * loading, then posts the old password, the new password and the login name. On either result it
 * hides loading and calls the matching view callback. getView is checked for null each time,
 * because the response can arrive after the view is gone. On failure the error's display message
 * is also shown as a toast.
 */
package cn.lorrilia.aijia.newui.mine.set.modifypwd;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.expection.ApiException;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.baselibrary.base.BasePresenter;

import com.hjq.toast.ToastUtils;

import okhttp3.RequestBody;

public class ModifyPwdPresenter extends BasePresenter<ModifyPwdContract.View> implements ModifyPwdContract.Presenter{

    private SchedulerProvider schedulerProvider;

    public ModifyPwdPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        schedulerProvider = new SchedulerProvider();
    }

    @Override
    public void updatePwd(String oldPwd, String newPwd, String phone) {
        getView().showLoading();
        RequestBody requestBody = ParamsUtils.getInstance()
                .params("oldPassword", oldPwd)
                .params("newPassword", newPwd)
                .params("loginName", phone)
                .getRequestBody();
        NetWorkUtils.getService()
                .updatePwd(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(o -> {
                   if (getView() != null) {
                       getView().hideLoading();
                       getView().onUpdateSuccess("修改成功");
                   }
                }, throwable -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().onUpdateFailed();
                    }
                    // This toast sits outside the null check, so it appears even when no view is
                    // attached. It relies on the handled stream failing with an ApiException.
                    ToastUtils.show(((ApiException)throwable).getDisplayMessage());
                });

    }
}
