/*
 * Posts the queryAgentProductCategory request with the agent code and hands the returned category
 * list to the view. On an ApiException it shows the message as a toast and reports the failure.
 * The request is bound to the lifecycle owner given at construction, which ChooseGoodsActivity
 * supplies as itself.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.choose_goods;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.baselibrary.base.BasePresenter;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

public class ChooseGoodsPresenter extends BasePresenter<ChooseGoodsContract.View>
        implements ChooseGoodsContract.Presenter {

    public ChooseGoodsPresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * 商品分类
     */
    @Override
    public void getCategoryData(String agentCode) {
        // The response is parsed as an array of GoodsCategoryBean, so onSuccess receives a list
        // rather than a single object.
        HttpRequest.post("queryAgentProductCategory")
                .params("agentCode", agentCode)
                .bindLifecycle(mLifecycleOwner)
                .executeArray(GoodsCategoryBean.class,
                        new SimpleHttpCallBack<GoodsCategoryBean>() {
                            @Override
                            public void onSuccess(ArrayList<GoodsCategoryBean> categoryBeans) {
                                getView().onGetCategoryData(categoryBeans);
                            }

                            @Override
                            public void onError(ApiException e) {
                                ToastUtils.showShort(e.getMessage());
                                // The toast comes first, then the view switches to its retry
                                // panel.
                                getView().onLoadDataFailed();
                            }
                        });
    }

}
