package cn.lorrilia.baselibrary.base;

import androidx.lifecycle.LifecycleOwner;

/**
 * Holds the view between attachView and detachView; getView is null once detached.
 */
public class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {
    protected LifecycleOwner mLifecycleOwner;
    private V mView;

    public BasePresenter(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public V getView() {
        return mView;
    }

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
