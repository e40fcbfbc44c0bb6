/*
 * onCreateView inflates and binds the layout, creates the loading dialog and attaches the
 * presenter. onViewCreated registers with EventBus when the subclass opts in, then runs the init
 * hooks. onDestroyView undoes this in turn: it unregisters from EventBus, dismisses the dialog,
 * detaches the presenter and unbinds the views. After that, the presenter no longer holds this
 * fragment as its view.
 */
package cn.lorrilia.baselibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lorrilia.baselibrary.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment side of the MVP pattern: inflates bindLayout, binds its views, attaches the presenter,
 * then runs initData, initView and initListener.
 */
public abstract class BaseMvpFragment<P extends BaseContract.BasePresenter> extends Fragment
        implements BaseContract.BaseView {
    /**
     * Null when bindPresenter returns null; both places that use it check for that.
     */
    protected P mPresenter;
    protected LoadingDialog mLoadingDialog;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Here, not in onViewCreated: several list fragments override onViewCreated without super.
        mLoadingDialog = new LoadingDialog(requireContext(), this);
        mPresenter = bindPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice, for example when the view is recreated but the fragment instance survives.
        if (enableEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Data first: CallNumberFragment and UploadImageFragment build their adapters in initData.
        initData();
        initView();
        initListener();
    }

    protected abstract int bindLayout();

    protected abstract P bindPresenter();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    protected boolean enableEventBus() {
        return false;
    }

    /**
     * Requires onCreateView to have run, since that is where mLoadingDialog is created.
     */
    @Override
    public void showLoading() {
        mLoadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        mLoadingDialog.hideDialog();
    }

    /**
     * These four hooks do nothing by default; subclasses override the ones they need.
     */
    @Override
    public void showError(String msg) {
    }

    @Override
    public void showFinish(String msg) {
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void showErrorPage() {
    }

    @Override
    public void onDestroyView() {
        if (enableEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // mUnbinder is set in onCreateView, which always runs before a view exists to destroy;
        // this clears the bound view fields.
        mUnbinder.unbind();
        super.onDestroyView();
    }
}
