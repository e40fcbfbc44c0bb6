/*
 * BaseActivity's onCreate runs first, so the layout, error stub, view binding and title bar are
 * ready before the init hooks. The loading dialog is made before the hooks, so initData may
 * already show it.
 */
package cn.lorrilia.baselibrary.base;

import android.os.Bundle;

import cn.lorrilia.baselibrary.widget.dialog.LoadingDialog;

/**
 * A screen without a presenter: data first, then views, then listeners.
 */
public abstract class BaseSimpleActivity extends BaseActivity {
    protected LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingDialog = new LoadingDialog(this, this);
        initData();
        initView();
        initListener();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    public void showLoading() {
        mLoadingDialog.showDialog();
    }

    public void hideLoading() {
        mLoadingDialog.hideDialog();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
