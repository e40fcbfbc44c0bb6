/*
 * Shows a fixed web page in a full-screen WebView under a custom top bar. initView pads that bar
 * by the status bar height so its contents sit below the system bar. initData then turns on
 * JavaScript and loads the page. The presenter, the title bar, request and listener hooks add no
 * behavior.
 */
package cn.lorrilia.aijia.newui.mine.assistant;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;

/**
 * 新手进场
 */
public class NewHandEnterDoorActivity extends BaseMvpActivity<NewHandEnterDoorPresenter> implements NewHandEnterDoorContract.View {
    /**
     * Top bar that is extended under the status bar in initStatusBar.
     */
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.back_iv)
    FrameLayout back_iv;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_hand_enter_door;
    }

    @Override
    protected NewHandEnterDoorPresenter bindPresenter() {
        return new NewHandEnterDoorPresenter(NewHandEnterDoorActivity.this);
    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void initView() {
        initStatusBar();
    }

    private void initStatusBar() {
        // The padding and extra height are applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            ViewGroup.LayoutParams layoutParams = ll_top.getLayoutParams();
            int statusbarHeight = BarUtils.getStatusBarHeight();
            // The top padding pushes the bar's contents below the status bar, and the height grows
            // by the same amount so they are not squeezed. For example, a 48 px bar with a 24 px
            // status bar becomes 72 px.
            ll_top.setPadding(0, statusbarHeight, 0, 0);
            layoutParams.height += statusbarHeight;
        }
    }

    @Override
    protected void requestData() {
    }

    @Override
    protected void initListener() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        WebSettings webSettings = webview.getSettings();
        // The @SuppressLint on this method silences the lint warning about enabling JavaScript.
        webSettings.setJavaScriptEnabled(true);
        webview.loadUrl("https://train.example/#/windows");
    }

}
