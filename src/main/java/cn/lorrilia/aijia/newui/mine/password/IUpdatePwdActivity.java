/*
 * Shows the change-password form and checks its three fields when the commit button is tapped.
 * initView moves the top bar below the status bar. bindPresenter supplies a presenter that uses
 * this activity as its lifecycle owner.
 */
package cn.lorrilia.aijia.newui.mine.password;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

public class IUpdatePwdActivity extends BaseMvpActivity<IUpdatePwdPresenter> implements IUpdatePwdContract.View {

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;

    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;

    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;

    /**
     * Opens this screen from any context without passing extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, IUpdatePwdActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_iupdate_pwd;
    }

    @Override
    protected void initView() {
        initStatusBar();
    }

    /**
     * The top padding keeps the bar's content below the status bar, and adding the same amount to
     * the height keeps the content area unchanged: a 150 px bar with a 60 px status bar becomes
     * 210 px with 60 px padding. Below Lollipop the bar is left as it is.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = mLlTop.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, statusBarHeight, 0, 0);
            layoutParams.height += statusBarHeight;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected IUpdatePwdPresenter bindPresenter() {
        return new IUpdatePwdPresenter(this);
    }


    @OnClick(R.id.btn_commit)
    void btn_commit() {
        // The checks run in order and stop at the first failure, so only one toast appears: old
        // password, new password, confirmation, then whether the new password and the confirmation
        // match.
        if (etOldPwd.length() == 0) {
            ToastUtils.showShort("请输入旧密码");
            return;
        }
        if (etNewPwd.length() == 0) {
            ToastUtils.showShort("请输入新密码");
            return;
        }
        if (etConfirmPwd.length() == 0) {
            ToastUtils.showShort("请再次输入新密码");
            return;
        }

        if (!etNewPwd.getText().toString().equals(etConfirmPwd.getText().toString())) {
            ToastUtils.showShort("两次输入的新密码不一致");
        }
    }
}
