/*
 * Declares the paired presenter and view interfaces for the goods editing screen. Each Presenter
 * request is answered through View callbacks: categories through onGetCategoryData or
 * onLoadDataFailed, and the version, product and detail queries through their own success and
 * failure methods. onModifySucceed and onUploadSmallImageSucceed answer presenter methods outside
 * this contract.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.goods;

import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.place_order.bean.AttachFileBean;
import cn.lorrilia.baselibrary.base.BaseContract;

import java.util.ArrayList;

public class GoodsContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        //拿到后台管理分类列表数据
        void getCategoryData(String merchantCode);

        //获取app版本最低版本号
        void getQueryVersionCode(String merchantCode);

        //获取商品信息
        void getQueryProductData(String productCode);

        //商品详情 getDetails(String merchantCode,String categoryCode,String productCode)
        void getDetails(String merchantCode,String categoryCode,String productCode);
    }

    public interface View extends BaseContract.BaseView {
        //拿到后台管理分类列表数据
        void onGetCategoryData(ArrayList<GoodsCategoryBean> list);

        //拿到后台管理app最低版本数据
        void onGetVersionCodeSuccess(String bean);
        /**
         * Failure callbacks here carry no error details; the implementation learns only that the
         * request failed.
         */
        void onGetVersionCodeFailed();

        //查询商品信息
        void onQueryProductSuccess(GoodsListBean bean);
        void onQueryProductFailed();

        //加载数据失败
        void onLoadDataFailed();

        //商品详情 getDetails(String merchantCode,String categoryCode,String productCode)
        void onDetailsSuccess(GoodsListBean bean);
        /**
         * Receives the same GoodsListBean type as onQueryProductSuccess, for the details request.
         */
        void onDetailsFailed();

        //编辑商品
        void onModifySucceed();

        //上传图片成功
        void onUploadSmallImageSucceed(AttachFileBean attachFileBean);
    }
}
