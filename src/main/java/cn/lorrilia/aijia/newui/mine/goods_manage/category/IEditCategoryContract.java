/*
 * Declares the category list screen's callbacks: one receives the fetched categories, the other
 * fires after a delete succeeds. The presenter contract declares only loading; deleteCategory sits
 * on the concrete presenter.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.category;

import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;

public class IEditCategoryContract {

    public interface View extends BaseContract.BaseView {
        void onGetCategoryData(ArrayList<GoodsCategoryBean> categoryBeans);

        void onDeleteSucceed();
    }

    public interface Presenter extends BaseContract.BasePresenter<IEditCategoryContract.View> {
        void getCategoryData(String merchantCode);
    }
}
