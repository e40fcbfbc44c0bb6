/*
 * Lets the user create a member level or edit an existing one, entered as a name and a discount. A
 * level passed in the "data" extra switches the screen to edit mode and prefills both fields;
 * without it the screen creates a new level. Saving validates the input, then hands the store's
 * merchant and group details plus the entered values to IAddMemberLevelPresenter. That presenter
 * calls back onModifySucceed, so the screen returns RESULT_OK to its caller and closes.
 */
package cn.lorrilia.aijia.newui.mine.store_manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.aijia.newui.mine.bean.UserLevelBean;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;

import java.io.Serializable;

//会员等级，新建，修改
public class IAddMemberLevelActivity extends BaseMvpActivity<IAddMemberLevelPresenter> implements IAddMemberLevelContract.View {

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.et_level_name)
    EditText etLevelName; //等级名称
    @BindView(R.id.et_mem_count)
    EditText etMemCount; //等级折扣

    /**
     * Null means a new level is being created; it is set only from the launch intent in onCreate.
     */
    private UserLevelBean userLevelBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_iadd_member_level;
    }

    /**
     * Create mode: no extra is attached, so userLevelBean stays null.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, IAddMemberLevelActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Edit mode: the bean travels as a Serializable extra under the key "data", which onCreate
     * reads back.
     */
    public static void startForResult(Activity activity, UserLevelBean userLevelBean, int requestCode) {
        Intent intent = new Intent(activity, IAddMemberLevelActivity.class);
        intent.putExtra("data", userLevelBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so userLevelBean is already set when any creation work
        // started by the base class runs; initView relies on it for prefilling.
        Serializable serializableExtra = getIntent().getSerializableExtra("data");
        if (serializableExtra != null){
            userLevelBean = (UserLevelBean) serializableExtra;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        initStatusBar();

        if (userLevelBean != null) {
            etLevelName.setText(userLevelBean.getLevelName());
            // The discount is a number on the bean, so it is turned into text; a stored 8.5 shows
            // as "8.5".
            etMemCount.setText(String.valueOf(userLevelBean.getDiscounts()));
        }

    }

    /**
     * On Lollipop and above, pushes the top bar's content down by the status bar height and grows
     * the bar's height by the same amount, so its own content keeps its size. For example, a 120px
     * bar with a 60px status bar becomes 180px, with its content starting 60px down.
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
    protected IAddMemberLevelPresenter bindPresenter() {
        return new IAddMemberLevelPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void requestData() {

    }

    @Override
    public void onModifySucceed(String data) {
        // Runs only after the save request succeeds; the response text itself is not used.
        setResult();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initTitleBar() {

    }


    @OnClick(R.id.ll_save)
    void ll_save(){
        // Checks run in order and stop at the first failure, showing a toast and sending nothing.
        // Length counts characters, so a name made only of spaces passes.
        if (etLevelName.length()== 0){
            Toast.makeText(this, "请输入等级名称", Toast.LENGTH_SHORT).show();
            return;
        }

        if (etMemCount.length()== 0){
            Toast.makeText(this, "请输入等级折扣", Toast.LENGTH_SHORT).show();
            return;
        }

        float aFloat;
        // Non-numeric discount text such as "abc" lands here and gets the same 0-10 message as an
        // out-of-range value.
        try {
            aFloat = Float.parseFloat(etMemCount.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(this, "折扣只能取0-10", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both ends are allowed: "0" and "10" pass, while "10.5" or "-1" is rejected.
        if (aFloat < 0 || aFloat > 10){
            Toast.makeText(this, "折扣只能取0-10", Toast.LENGTH_SHORT).show();
            return;
        }

        // The stored store info supplies the merchant and group codes and names sent with every
        // save.
        StoreInfoBean storeInfo = StoreHelper.instance(this).getStoreInfo();
        // New levels get a random four-digit code. Math.random() is in [0,1), so the value is in
        // [1000, 10000) and the int cast gives 1000 to 9999; for 0.5 it is 5500. Edits keep the
        // existing code. The discount is sent as the typed text, not the parsed float. New levels
        // get seq "100", while edits keep their own seq.
        mPresenter.modifyUserLevel(
                storeInfo.getMerchantCode(),
                storeInfo.getMerchantName(),
                etLevelName.getText().toString(),
                userLevelBean==null? String.valueOf((int)(Math.random()*9000+1000)):userLevelBean.getLevelCode(),
                etMemCount.getText().toString(),
                storeInfo.getGroupName(),
                storeInfo.getGroupCode(),
                userLevelBean==null?"100": String.valueOf(userLevelBean.getSeq()));

    }

    /**
     * No-argument overload: marks the result RESULT_OK for the caller's onActivityResult and
     * closes the screen.
     */
    void setResult(){
        setResult(RESULT_OK);
        finish();
    }

}
