/*
 * Contract between the assistant activity and its presenter. The view receives table areas, goods
 * categories, a delete result or a load failure, and the presenter declares only the goods
 * category request.
 */
package cn.lorrilia.aijia.newui.mine.assistant;

import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.TableCategoryBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;

public class IAssistantContract {

    public interface View extends BaseContract.BaseView {
        void onDeleteSucceed();

        void onGetTableCategoryList(ArrayList<TableCategoryBean> tableCategoryBeans);

        void onGetCategoryData(ArrayList<GoodsCategoryBean> list);

        void onLoadDataFailed();
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getCategoryData(String merchantCode);
    }
}
