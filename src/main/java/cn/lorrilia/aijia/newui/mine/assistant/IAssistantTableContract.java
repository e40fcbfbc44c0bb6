/*
 * Contract for one table-area page. The presenter fetches tables by merchant code and area id and
 * deletes a table order, and the view gets the table list, an error signal or a delete
 * confirmation.
 */
package cn.lorrilia.aijia.newui.mine.assistant;

import cn.lorrilia.aijia.newui.mine.bean.TableListBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;

public class IAssistantTableContract {

    public interface View extends BaseContract.BaseView {
        void onGetTableList(ArrayList<TableListBean> tableListBeans);

        void onError();

        void onDeleteSucceed();
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getTableList(String merchantCode, String classTableId);

        /**
         * Takes seven strings in this order. Callers must match the positions, since all seven
         * share one type.
         */
        void deleteTable(String merchantCode, String orderInfo, String id, String personId, String loginName, String loginIp, String createTime);

    }
}
