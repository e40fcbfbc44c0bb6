/*
 * Declares the calls between the category edit screen and its presenter: the view receives the
 * loaded category list and word that a delete succeeded.
 */
package cn.lorrilia.aijia.newui.mine.store_manage.table;

import cn.lorrilia.aijia.newui.mine.bean.TableCategoryBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;

public class IEditTableCategoryContract {
    public interface Presenter extends BaseContract.BasePresenter<View>{
    }

    public interface View extends BaseContract.BaseView{

        void onGetTableCategoryList(ArrayList<TableCategoryBean> dataList);

        void onDeleteSucceed();
    }
}
