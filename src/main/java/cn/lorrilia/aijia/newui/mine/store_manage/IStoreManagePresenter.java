/*
 * Loads data for the store management screen with three independent queries. Each posts only the
 * merchant code and parses the reply as an array. Store base info is reduced to a single bean,
 * while member levels and table categories go to the view as whole lists. Every request is tied to
 * the lifecycle owner given at construction, and the calls can run in any order because none uses
 * another's result.
 */
package cn.lorrilia.aijia.newui.mine.store_manage;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.newui.mine.bean.StoreBaseInfoBean;
import cn.lorrilia.aijia.newui.mine.bean.TableCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.UserLevelBean;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import java.util.ArrayList;

public class IStoreManagePresenter extends BasePresenter<IStoreManageContract.View> implements IStoreManageContract.Presenter{

    public IStoreManagePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * Returns the first record of the array, or a new empty StoreBaseInfoBean when the array is
     * empty, so onGetStoreBaseInfo gets an object even for an empty result. For a reply with two
     * records, only the first reaches the view.
     */
    public void getStoreBaseInfo(String merchantCode){

        HttpRequest.post("queryMerchantBaseInfo")
                .params("merchantCode",merchantCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(StoreBaseInfoBean.class, new SimpleHttpCallBack<StoreBaseInfoBean>() {

                    @Override
                    public void onSuccess(ArrayList<StoreBaseInfoBean> data) {
                        getView().onGetStoreBaseInfo(data.size()>0?data.get(0):new StoreBaseInfoBean());
                    }

                    // On failure no view method is called, so the screen keeps whatever it showed
                    // before.
                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * Passes the parsed list through as is, so an empty array arrives at the view as an empty
     * list.
     */
    public void getUserLevelList(String merchantCode){
        HttpRequest.post("queryMerchantMemberConfiguration")
                .params("merchantCode",merchantCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(UserLevelBean.class, new SimpleHttpCallBack<UserLevelBean>() {

                    @Override
                    public void onSuccess(ArrayList<UserLevelBean> data) {
                        getView().onGetUserLevelList(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * Same shape as getUserLevelList, but loads table categories from queryMerchantAreaClass.
     */
    public void getTableCategoryList(String merchantCode){
        HttpRequest.post("queryMerchantAreaClass")
                .params("merchantCode",merchantCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(TableCategoryBean.class, new SimpleHttpCallBack<TableCategoryBean>() {

                    @Override
                    public void onSuccess(ArrayList<TableCategoryBean> data) {
                        getView().onGetTableCategoryList(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }
}
