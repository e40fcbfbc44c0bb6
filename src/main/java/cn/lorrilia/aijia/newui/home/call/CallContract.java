/*
 * Defines the presenter and view pair for the queue-calling screen. The presenter queries current
 * or past queue entries by page and area code, and acts on one CallNumberBean together with its
 * list position. The view receives a page of entries or a failure message, and success or failure
 * for pass and dine actions.
 */
package cn.lorrilia.aijia.newui.home.call;

import cn.lorrilia.aijia.model.CallNumberBean;
import cn.lorrilia.aijia.net.response.ResponsePage;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;

public class CallContract {
    interface Presenter extends BaseContract.BasePresenter<View> {

        void queryLineUpHistoryList(int pageNo, String areaCode);

        void queryLineUpList(int pageNo, String areaCode, String lineUpType);

        void callNumber(CallNumberBean orderLineUpParamVo, int position);

        void passCallNumber(CallNumberBean orderLineUpParamVo, int position);

        void customerDining(CallNumberBean orderLineUpParamVo, int position);
    }

    interface View extends BaseContract.BaseView {

        void queryLineUpSuccess(ResponsePage<ArrayList<CallNumberBean>> orderLineUpVoResponsePage);

        void queryLineUpFailed(String msg);

        void passSuccess();

        void passFailed(String msg);

        void dineSuccess();

        void dineFailed(String msg);
    }
}
