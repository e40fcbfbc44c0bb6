/*
 * Contract for the category screen: the presenter's getCategoryData takes a merchant code, and the
 * view gets either onGetCategoryData or onLoadDataFailed.
 */
package cn.lorrilia.aijia.newui.mine.assistant.book;

import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;

public class IBookGoodsContract {
    public interface View extends BaseContract.BaseView {
        void onLoadDataFailed();

        void onGetCategoryData(ArrayList<GoodsCategoryBean> categoryList);
    }

    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getCategoryData(String merchantCode);
    }
}
