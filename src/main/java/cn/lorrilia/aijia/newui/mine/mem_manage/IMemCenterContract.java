/*
 * Declares the member screen's view callbacks and the presenter request. The request takes a
 * merchant code, a page number (the screen starts at 1) and a page size, and its results come back
 * through the view callbacks.
 */
package cn.lorrilia.aijia.newui.mine.mem_manage;

import cn.lorrilia.aijia.model.MerchantMemberCardBean;
import cn.lorrilia.aijia.newui.mine.bean.UserBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.List;

public class IMemCenterContract {
    public interface View extends BaseContract.BaseView {
        //p层-成功获取会员列表
        void onGetUserList(List<UserBean> userBeans);

        void onMemberList(List<MerchantMemberCardBean> userBeans);

        //p层-获取列表失败
        void onLoadDataFailed();

    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void queryMerchantMemberList(String beans,int page,int pagesize);
    }
}
