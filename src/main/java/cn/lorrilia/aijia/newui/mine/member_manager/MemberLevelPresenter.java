/*
 * Loads the member-level screen's data through three independent POST requests keyed by merchant
 * code. Each request is bound to the owner's lifecycle and expects a JSON array. On success it
 * passes the parsed result to the matching view callback. On any error it shows the message as a
 * short toast and calls the same getDataFailed, so the view cannot tell which load failed. The
 * calls do not depend on each other and may be made in any order.
 */
package cn.lorrilia.aijia.newui.mine.member_manager;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;

import cn.lorrilia.aijia.newui.mine.bean.StoreBaseInfoBean;
import cn.lorrilia.aijia.newui.mine.bean.TableCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.UserLevelBean;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import java.util.ArrayList;

public class MemberLevelPresenter extends BasePresenter<MemberLevelContract.View> implements MemberLevelContract.Presenter {

    public MemberLevelPresenter(LifecycleOwner owner) {
        super(owner);
    }

    public void getStoreBaseInfo(String merchantCode) {
        // The server answers with an array even though one store is wanted, so only the first
        // element is used.
        HttpRequest.post("queryMerchantBaseInfo")
                .params("merchantCode", merchantCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(StoreBaseInfoBean.class, new SimpleHttpCallBack<StoreBaseInfoBean>() {
                    @Override
                    public void onSuccess(ArrayList<StoreBaseInfoBean> storeBaseInfoBeanArrayList) {
                        // An empty array yields a fresh StoreBaseInfoBean instead of null, so the
                        // view always receives an object, though its fields are unset.
                        getView().onGetStoreBaseInfo(storeBaseInfoBeanArrayList.size() > 0 ? storeBaseInfoBeanArrayList.get(0) : new StoreBaseInfoBean());
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                        // The toast comes first, so the user sees the error even if the view's
                        // handler does nothing.
                        getView().getDataFailed();
                    }
                });
    }

    /**
     * 获取会员等级设置列表
     *
     * @param merchantCode
     */
    public void getUserLevelList(String merchantCode) {
        HttpRequest.post("queryMerchantMemberConfiguration")
                .params("merchantCode", merchantCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(UserLevelBean.class, new SimpleHttpCallBack<UserLevelBean>() {
                    @Override
                    public void onSuccess(ArrayList<UserLevelBean> userLevelBeans) {
                        // The list is passed as parsed, which may be empty; any ordering is
                        // whatever the server returned.
                        getView().onGetUserLevelList(userLevelBeans);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().getDataFailed();
                    }
                });
    }

    public void getTableCategoryList(String merchantCode) {
        HttpRequest.post("queryMerchantAreaClass")
                .params("merchantCode", merchantCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(TableCategoryBean.class, new SimpleHttpCallBack<TableCategoryBean>() {
                    @Override
                    public void onSuccess(ArrayList<TableCategoryBean> tableCategoryBeans) {
                        // Passed as parsed with no first-element pick, unlike the store info
                        // request, because the view expects every category.
                        getView().onGetTableCategoryList(tableCategoryBeans);
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                        getView().getDataFailed();
                    }
                });
    }
}
