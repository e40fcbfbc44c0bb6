/*
 * Contract between the table form and its presenter. The presenter loads the merchant's table
 * categories. The view receives that list or a failure, a signal that a save finished, and an
 * image upload result that the table form implements as an empty method.
 */
package cn.lorrilia.aijia.newui.mine.store_manage.table;

import cn.lorrilia.aijia.newui.mine.bean.TableCategoryBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;

public class IAddTableContract {
    /**
     * presenter
     */
    public interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * 获取分类信息
         * @param merchantCode
         */
        void getCategoryData(String merchantCode);
    }

    /**
     * 屏幕交互
     */
    public interface View extends BaseContract.BaseView {
        /**
         * 加载数据失败
         */
        void onLoadDataFailed();

        /**
         * 获取到分类数据
         * @param list
         */
        void onGetCategoryData(ArrayList<TableCategoryBean> list);

        /**
         * 修改完成
         */
        void onModifySucceed();

        /**
         * 上传图片成功
         *
         * @param smallImageUrl
         */
        void onUploadSmallImageSucceed(String smallImageUrl);
    }
}
