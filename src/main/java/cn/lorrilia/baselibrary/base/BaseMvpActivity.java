/*
 * Base MVP screen that makes the status bar transparent, binds and attaches a presenter, and in
 * onCreate asks it for data only when the network is up. Offline it shows either a ViewStub error
 * page, whose retry button reruns requestData, or a toast. The subclass view hooks run after that
 * first request. onDestroy unregisters EventBus, dismisses the loading dialog and detaches the
 * presenter.
 */
package cn.lorrilia.baselibrary.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.lorrilia.baselibrary.R;
import cn.lorrilia.baselibrary.widget.dialog.LoadingDialog;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.gyf.barlibrary.ImmersionBar;

import ezy.ui.layout.LoadingLayout;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseMvpActivity<T extends BaseContract.BasePresenter> extends BaseActivity
        implements BaseContract.BaseView {
    protected T mPresenter;
    private LoadingLayout mLoadingLayout;
    /**
     * A ViewStub can inflate only once; this flag sends later showErrorPage calls to the layout
     * that was already inflated.
     */
    private boolean isViewStubInflate = false;

    protected LoadingDialog mLoadingDialog;
    RelativeLayout mRelativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        mLoadingDialog = new LoadingDialog(this, this);
        // Toolbar sizing runs right after the transparent status bar is set, before any subclass
        // hook.
        initStatusBar();
        mPresenter = bindPresenter();
        attachView();
        // requestData runs before initView, initData and initListener, so it cannot rely on
        // anything those set up; with a null presenter nothing is requested.
        if (NetworkUtils.isConnected()) {
            if (mPresenter != null) {
                requestData();
            }
        } else {
            if (isErrorPageEnable()) {
                showErrorPage();
            } else {
                Toast.makeText(this, "无网络连接，请检查您的网络...", Toast.LENGTH_SHORT).show();
            }
        }
        initView();
        initData();
        initListener();
    }

    /**
     * 初始化标题栏
     */
    private void initStatusBar() {
        // Skipped when the subclass hides the title bar or when there is no toolbar.
        if (!showTitleBar()) {
            return;
        }

        if (mToolbar == null) {
            return;
        }

        mRelativeLayout = (RelativeLayout) findViewById(R.id.relative_layout);
        // The status bar is transparent, so the toolbar grows by the bar height and
        // relative_layout gets a top margin of the same size, which keeps content from being drawn
        // under the bar.
        mToolbar.getLayoutParams().height += BarUtils.getStatusBarHeight();
        BarUtils.addMarginTopEqualStatusBarHeight(mRelativeLayout);
    }

    protected abstract void initListener();

    protected abstract T bindPresenter();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void requestData();

    protected boolean isErrorPageEnable() {
        return false;
    }

    /**
     * attach view and presenter
     */
    private void attachView() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    protected boolean enableEventBus() {
        return false;
    }

    @Override
    public void showLoading() {
        mLoadingDialog.showDialog();
    }

    @Override
    public void hideLoading() {
        mLoadingDialog.hideDialog();
    }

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
        // The first call inflates the stub, which also shows the error; later calls reuse the
        // inflated layout.
        if (!isViewStubInflate) {
            initViewStub();
        } else {
            mLoadingLayout.setVisibility(View.VISIBLE);
            mLoadingLayout.setErrorText("无网络连接，请检查您的网络...");
            mLoadingLayout.showError();
        }
    }

    private void initViewStub() {
        ViewStub viewStub = (ViewStub) findViewById(R.id.viewStub);
        viewStub.inflate();
        mLoadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        mLoadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry hides the page and requests data again only when online; otherwise the
                // error page stays.
                if (NetworkUtils.isConnected()) {
                    mLoadingLayout.setVisibility(View.GONE);
                    requestData();
                } else {
                    showErrorPage();
                }
            }
        });
        mLoadingLayout.setErrorText("无网络连接，请检查您的网络...");
        mLoadingLayout.showError();
        isViewStubInflate = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (enableEventBus()) {
            // onStart runs on every return to the foreground, and EventBus throws when a
            // subscriber registers twice, hence the check.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (enableEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        ImmersionBar.with(this).destroy();
        // The presenter is detached before super.onDestroy so it drops its reference to this view.
        detachView();
        super.onDestroy();
    }

    /**
     * detach view and presenter
     */
    private void detachView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public void initStatusBar(LinearLayout linearLayout) {
        // On Lollipop and later, pads the layout down by the status bar height and grows it by the
        // same amount, so content keeps its height below the bar; on older versions nothing
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            linearLayout.setPadding(0, statusBarHeight, 0, 0);
            params.height += statusBarHeight;
        }
    }
}
