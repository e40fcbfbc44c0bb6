/*
 * Edit form for a store's name, contact person, contact method and address, opened for a result
 * through startForResult. initView adjusts the top bar for the status bar. Tapping save checks
 * that each of the four fields holds text and shows a toast naming the first empty one. Its
 * presenter, IStoreEidtPresenter, is created through bindPresenter.
 */
package cn.lorrilia.aijia.newui.mine.store_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;

public class IStoreEditActivity extends BaseMvpActivity<IStoreEidtPresenter> implements IStoreEditContract.View {


    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.et_contact_type)
    EditText etContactType;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_address)
    EditText etAddress;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_istore_edit;
    }

    @Override
    protected IStoreEidtPresenter bindPresenter() {
        return new IStoreEidtPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initStatusBar();
    }

    /**
     * On Lollipop and above the top bar gets top padding equal to the status bar height, and its
     * height grows by that amount; a 120px bar with a 60px status bar becomes 180px.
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
    protected void initListener() {

    }

    @Override
    protected void initTitleBar() {

    }

    @OnClick(R.id.ll_save)
    void ll_save(){
        // Checks run in the order store name, contact person, contact method, address; the first
        // empty one shows its toast and returns. Length counts characters, so spaces alone pass.
        if (etStoreName.length()== 0){
            Toast.makeText(this, "请输入店铺名称", Toast.LENGTH_SHORT).show();
            return;
        }

        if (etContact.length()== 0){
            Toast.makeText(this, "请输入联系人", Toast.LENGTH_SHORT).show();
            return;
        }

        if (etContactType.length()== 0){
            Toast.makeText(this, "请输入联系方式", Toast.LENGTH_SHORT).show();
            return;
        }

        if (etAddress.length()== 0){
            Toast.makeText(this, "请输入地址", Toast.LENGTH_SHORT).show();
            return;
        }

    }

    @Override
    protected void requestData() {

    }

    /**
     * Opens the form with no extras; the caller receives its result under requestCode.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, IStoreEditActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
