/*
 * Empty view and presenter interfaces that tie the import and export screen to the base MVP
 * contracts.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.goods.export;

import cn.lorrilia.baselibrary.base.BaseContract;

public class IGoodsImportAndExportContract {

    public interface View extends BaseContract.BaseView{

    }

    public interface Presenter extends BaseContract.BasePresenter<View>{

    }
}
