/*
 * Presenter for the image-upload screen; it adds nothing beyond BasePresenter, which receives the
 * lifecycle owner.
 */
package cn.lorrilia.aijia.fragment;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.base.BasePresenter;

public class UploadImagePresenter extends BasePresenter<UploadImageContract.View>
        implements UploadImageContract.Presenter {

    UploadImagePresenter(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
