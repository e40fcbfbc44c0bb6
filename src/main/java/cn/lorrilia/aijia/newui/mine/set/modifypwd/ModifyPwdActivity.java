/*
 * Lets the user change their password. The button handler checks that all three fields are filled
 * and that the new and confirm entries match. It then hands the presenter MD5 hex digests of the
 * old and new passwords, together with the stored phone number. The presenter answers through
 * onUpdateSuccess, which shows the message and closes the screen, or onUpdateFailed, which does
 * nothing here. initData calls initStatusBar to shift the top bar below the status bar.
 */
package cn.lorrilia.aijia.newui.mine.set.modifypwd;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;

public class ModifyPwdActivity extends BaseMvpActivity<ModifyPwdPresenter> implements ModifyPwdContract.View{

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;

    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initData() {
        initStatusBar();

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected ModifyPwdPresenter bindPresenter() {
        return new ModifyPwdPresenter(this);
    }

    /**
     * On API 21 and up, the status bar height goes both into the top padding and into the bar's
     * height, so the fields below keep their original spacing.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            ViewGroup.LayoutParams lpTop = mLlTop.getLayoutParams();
            int barHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, barHeight, 0, 0);
            lpTop.height += barHeight;
        }
    }

    @OnClick({R.id.btn_sign_out})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_sign_out) {
            String oldPwd = etOldPwd.getText().toString();
            String newPwd = etNewPwd.getText().toString();
            String confirmPwd = etConfirmPwd.getText().toString();
            // The checks run in order and stop at the first failure, so only one toast appears:
            // empty old password, then empty new, then empty confirm, then mismatch.
            // Whitespace-only input passes, because isEmpty tests only for null or zero length.
            if (StringUtils.isEmpty(oldPwd)) {
                ToastUtils.show("请输入旧密码");
                return;
            }

            if (StringUtils.isEmpty(newPwd)) {
                ToastUtils.show("请输入新密码");
                return;
            }

            if (StringUtils.isEmpty(confirmPwd)) {
                ToastUtils.show("请输入确认密码");
                return;
            }

            // This is an exact, case-sensitive comparison of the raw text, done before any
            // hashing.
            if (!newPwd.equals(confirmPwd)) {
                ToastUtils.show("2次密码输入的不正确，请重新输入");
                return;
            }

            String phone = StoreHelper.instance(ModifyPwdActivity.this).getPhone();
            // Both passwords leave this screen only as the hex string of their MD5 digest, never
            // as typed. The phone number read from StoreHelper becomes the login name in the
            // presenter's request.
            mPresenter.updatePwd(EncryptUtils.encryptMD5ToString(oldPwd),
                    EncryptUtils.encryptMD5ToString(newPwd), phone);
        }
    }

    @Override
    public void onUpdateSuccess(String msg) {
        ToastUtils.show(msg);
        finish();
    }

    @Override
    public void onUpdateFailed() {

    }
}
