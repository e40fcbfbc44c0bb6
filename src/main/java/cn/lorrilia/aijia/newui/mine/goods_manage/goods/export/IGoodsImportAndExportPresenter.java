/*
 * Presenter for the import and export screen; it only passes its lifecycle owner to the base
 * presenter and defines no requests.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.goods.export;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class IGoodsImportAndExportPresenter extends BasePresenter<IGoodsImportAndExportContract.View> implements IGoodsImportAndExportContract.Presenter {

    public IGoodsImportAndExportPresenter(LifecycleOwner mLifecycleOwner) {
        super(mLifecycleOwner);
    }

}
