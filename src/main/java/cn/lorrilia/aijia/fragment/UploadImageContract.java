/*
 * Pairs the image-upload view and presenter types; neither adds anything to the base contract.
 */
package cn.lorrilia.aijia.fragment;

import cn.lorrilia.baselibrary.base.BaseContract;

public interface UploadImageContract {


    interface View extends BaseContract.BaseView {


    }

    interface Presenter extends BaseContract.BasePresenter <View> {


    }
}
