/*
 * Logs a user in and then loads that user's menu by chaining two requests. doLogin posts the
 * credentials, and on success it hands the returned store info to getMenu, which posts the login
 * name and that store's merchant code. Both requests use the same scheduler and the same response
 * transformer, so a request counts as successful only once handleResult lets it through. The
 * loading indicator that doLogin shows stays up until getMenu ends either way, or until the login
 * itself fails. queryMerchantList stands apart and only forwards a merchant list to the view.
 */
package cn.lorrilia.aijia.newui.login;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.model.MenuBean;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.expection.ApiException;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.net.schedulers.SchedulerProvider;
import cn.lorrilia.aijia.utils.SystemUtils;
import cn.lorrilia.baselibrary.base.BasePresenter;

import com.hjq.toast.ToastUtils;

import java.util.List;

import okhttp3.RequestBody;

import org.litepal.LitePal;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Built once per presenter and reused by every request this presenter sends.
     */
    private SchedulerProvider schedulerProvider;

    LoginPresenter(LifecycleOwner lifecycle) {
        super(lifecycle);
        schedulerProvider = new SchedulerProvider();
    }

    @Override
    public void doLogin(String merchantCode, String userName, String password, int roleCode) {
        getView().showLoading();
        // The device description joins brand, model and system version with single spaces, and
        // roleCode goes out as the type field.
        RequestBody requestBody = ParamsUtils.getInstance()
                .params("deviceDesc", SystemUtils.getDeviceBrand() + " " + SystemUtils.getSystemModel() + " " + SystemUtils.getSystemVersion())
                .params("loginName", userName)
                .params("merchantCode", merchantCode)
                .params("password", password)
                .params("type", roleCode)
                .getRequestBody();
        NetWorkUtils.getService()
                .login(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(bean -> {
                    // Loading is not hidden here, because getMenu hides it when the menu request
                    // ends.
                    getMenu(userName, bean);
                }, e -> {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                    ToastUtils.show(((ApiException) e).getDisplayMessage());
                });
    }

    /**
     * Takes the store info from the login response, and its merchant code scopes the menu query.
     */
    @Override
    public void getMenu(String userName, StoreInfoBean bean) {
        RequestBody requestBody = ParamsUtils.getInstance()
                .params("loginName", userName)
                .params("merchantCode", bean.getMerchantCode())
                .getRequestBody();
        NetWorkUtils.getService()
                .queryMenu(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(bean2 -> {
                    // The view learns of the login before the menu rows are stored, and only when
                    // the menu request succeeds. If the menu request fails, the loading indicator
                    // is hidden and loginSucceed is never called.
                    if (getView() != null) {
                        getView().loginSucceed(bean);
                    }
                    if (bean2 != null) {
                        List<MenuBean> beanList = bean2.getMenuList();
                        // Stored menus are replaced only by a non-empty list, so a null response
                        // or an empty list keeps the rows saved by the last successful login.
                        if (beanList != null && beanList.size() > 0) {
                            // Clears every stored MenuBean row first, so the table then holds
                            // exactly the rows of this response.
                            LitePal.deleteAll(MenuBean.class);
                            for (MenuBean bean3 : beanList) {
                                bean3.save();
                            }
                        }
                    }
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                }, e -> {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Sends the login name as groupCode. A failure goes to an empty handler, so the view hears
     * nothing.
     */
    public void queryMerchantList(String loginName) {
        RequestBody requestBody = ParamsUtils.getInstance()
                .params("groupCode", loginName)
                .getRequestBody();
        NetWorkUtils.getService()
                .queryMerchantList(requestBody)
                .compose(schedulerProvider.applySchedulers())
                .compose(ResponseTransFormer.handleResult())
                .subscribe(list -> {
                    if (getView() != null) {
                        getView().onQueryMerchantListSuccess(list);
                    }
                }, e -> {
                });
    }
}
