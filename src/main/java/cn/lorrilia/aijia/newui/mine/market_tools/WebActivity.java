/*
 * Shows a web page whose address comes from the launching Intent, and sets the title and
 * right-hand button from the "from" extra. When opened from purchase-order management, the right
 * button posts an audit request for the order number. On success it relabels itself as audited and
 * stops taking clicks. A progress bar is visible while a page loads. The page's scripts can close
 * the screen through a bridge object named android.
 */
package cn.lorrilia.aijia.newui.mine.market_tools;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.global.Global;
import cn.lorrilia.aijia.widget.X5WebView;
import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultBean;

import com.blankj.utilcode.util.ToastUtils;

public class WebActivity extends AppCompatActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webview)
    X5WebView mWebView;
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * These Intent extras are read once in onCreate. status and orderNumber matter only on the
     * orderGoodsManage path: status picks the button label and orderNumber is sent by the audit
     * request.
     */
    String url;
    String from;
    private String status;
    private String orderNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        // Binding must come after setContentView, because the generated binding searches the
        // window's decor view. Every @BindView field stays null until this call.
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        from = getIntent().getStringExtra("from");
        status = getIntent().getStringExtra("status");
        orderNumber = getIntent().getStringExtra("orderNumber");
        //按来源设置标题，扫描过来的不改
        if (!from.equals("scan")) {
            //如果是订单列表过来的
            if (from.equals("orderList")) {
                tvTitle.setText("订单详情");

                mTvRight.setVisibility(View.GONE);
            } else if (from.equals("market")) {
                tvTitle.setText("营销活动");
                mTvRight.setVisibility(View.GONE);
            } else if (from.equals("orderGoodsManage")) {
                tvTitle.setText("进货订单详情");
                mTvRight.setVisibility(View.VISIBLE);
                mTvRight.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                mTvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Status "0" offers the audit action. Status "1" shows it as already audited and
                // stops the button from taking focus or clicks. Any other status leaves the label
                // as the layout sets it.
                if (status.equals("0")) {
                    mTvRight.setText("审核");
                } else if (status.equals("1")) {
                    mTvRight.setText("已审核");
                    mTvRight.setFocusable(false);
                    mTvRight.setClickable(false);
                }
            }
        }
        mBackIv.setImageResource(R.mipmap.icon_arrow_white_left);

        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
        mWebView.initWebViewSettings();
        mWebView.setWebViewClient(mWebView.client);
        mWebView.getSettings().setSupportZoom(true);//启用或禁用使用WebView的缩放。
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//单列布局

        mWebView.getSettings().setLoadWithOverviewMode(true);//以概览模式加载页面
        mWebView.setHorizontalScrollBarEnabled(false);//隐藏水平滚动条
        mWebView.setVerticalScrollBarEnabled(false);//隐藏垂直滚动条

        mWebView.loadUrl(url);
        // This client shows the progress bar when a page starts and hides it when the page
        // finishes.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);
            }
        });
        // Page scripts reach this activity as window.android. Only methods annotated
        // @JavascriptInterface, here returnOrderList, can be called from the page.
        mWebView.addJavascriptInterface(this, "android");
    }

    @OnClick({R.id.ll_back, R.id.tv_right})
    public void onViewClicked(View view) {

        // Both ids are wired to this method by the generated binding. The back container closes
        // the screen and the right text starts the audit.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:
                //审核
                updateAgentPlaceOrder();
                break;
        }
    }

    //审核
    private void updateAgentPlaceOrder() {
        // The request sends the global agent code and this screen's order number, and it is bound
        // to this activity's lifecycle.
        HttpRequest
                .post("updateAgentPlaceOrder")
                .params("agentCode", Global.agentCode)
                .params("orderNumber", orderNumber)
                .bindLifecycle(this)
                .execute(ResultBean.class, new SimpleHttpCallBack<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean result) {
                        ToastUtils.showShort("审核成功");
                        // On success the label changes, the button stops taking clicks and the activity stays open.
                        mTvRight.setText("已审核");
                        mTvRight.setClickable(false);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure only the message is shown; the label and clickability stay
                        // unchanged, so the user can tap again.
                        ToastUtils.showShort(e.getMessage());
                    }
                });

    }

    //h5与本地交互
    @JavascriptInterface
    public void returnOrderList() {
        // The page calls this after it voids the order: a voided notice is shown and the screen
        // closes.
        ToastUtils.showShort("已作废");
        finish();
    }
}
