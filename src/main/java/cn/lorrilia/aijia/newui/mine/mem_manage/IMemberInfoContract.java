/*
 * Declares both sides of the member-info screen: the view callbacks the presenter reports into,
 * and the presenter request for member info.
 */
package cn.lorrilia.aijia.newui.mine.mem_manage;

import cn.lorrilia.aijia.model.MerchantMemberCardBean;
import cn.lorrilia.aijia.newui.mine.bean.UserDetailBean;
import cn.lorrilia.baselibrary.base.BaseContract;

public class IMemberInfoContract {
    public interface View extends BaseContract.BaseView {
        void onGetUserDetail(UserDetailBean bean);

        void onMemberInfo(MerchantMemberCardBean bean);

        /**
         * Shared failure callback for both requests the presenter sends.
         */
        void onLoadDataFailed();
    }


    public interface Presenter extends BaseContract.BasePresenter<IMemberInfoContract.View> {
        void queryMerchantMemberInfo(String merchantCode, String userCode);
    }

}
