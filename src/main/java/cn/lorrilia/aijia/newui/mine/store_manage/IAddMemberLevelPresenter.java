/*
 * Sends a member level save to the server and reports back to the form. modifyUserLevel posts
 * every value as a parameter and shows loading when the request starts. It hides loading on either
 * outcome, then calls onModifySucceed on success or shows the error message as a long toast on
 * failure. The request is tied to the lifecycle owner given at construction.
 */
package cn.lorrilia.aijia.newui.mine.store_manage;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 新增，修改会员等级
 */

public class IAddMemberLevelPresenter extends BasePresenter<IAddMemberLevelContract.View> implements IAddMemberLevelContract.Presenter{
    public IAddMemberLevelPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


    /**
     * All arguments arrive as strings, so discounts and seq are already text. The same value goes
     * out under both "levelCode" and "level".
     */
    public void modifyUserLevel(String merchantCode, String merchantName , String levelName, String levelCode
            , String discounts,String groupName ,String groupCode ,String seq) {
        HttpRequest.post("saveMerchantMemberConfiguration")
                .params("merchantCode",merchantCode)
                .params("merchantName",merchantName)
                .params("levelName",levelName)
                .params("levelCode",levelCode)
                .params("level",levelCode)
                .params("discounts",discounts)
                .params("groupName",groupName)
                .params("groupCode",groupCode)
                .params("seq",seq)
                .bindLifecycle(mLifecycleOwner)
                .execute(new SimpleHttpCallBack<String>() {
                    @Override
                    public void onStart() {
                        getView().showLoading();
                    }

                    @Override
                    public void onSuccess(String data) {
                        // Loading is hidden before the view callback, because that callback closes
                        // the screen.
                        getView().hideLoading();
                        getView().onModifySucceed(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().hideLoading();
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }
}
