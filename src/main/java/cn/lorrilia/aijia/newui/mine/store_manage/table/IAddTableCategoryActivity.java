/*
 * Form for adding or editing a table category (area) of the current merchant. Opened with a "data"
 * extra, it edits that category and prefills the name and the visibility switch; opened without
 * one, it creates a new category. The switch listener keeps isVisibleCategory in step with the UI.
 * btn_save_category sends the name, serial number, visibility and an area code through
 * IAddTableCategoryPresenter. When the presenter reports success, the server's message is shown
 * and the page returns RESULT_OK and closes.
 */
package cn.lorrilia.aijia.newui.mine.store_manage.table;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.aijia.newui.mine.bean.TableCategoryBean;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.Serializable;

/**
 * 修改桌位分类
 */
public class IAddTableCategoryActivity extends BaseMvpActivity<IAddTableCategoryPresenter> implements IAddTableCategoryContract.View {

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.m_visible_btn)
    SwitchCompat m_visible_btn;
    @BindView(R.id.et_category_name)
    EditText etCategoryName;
    @BindView(R.id.et_category_serial_num)
    EditText etCategorySerialNum;

    /**
     * Non-null only when editing; it decides both the area code and the id sent on save.
     */
    private TableCategoryBean tableCategoryBean;
    /**
     * Visibility sent on save, updated by the switch listener and by initData.
     */
    private boolean isVisibleCategory;

    /**
     * The category travels as the "data" extra; the caller receives RESULT_OK after a successful
     * save.
     */
    public static void startActivityForResult(Activity activity, TableCategoryBean tableCategoryBean, int requestCode) {
        Intent intent = new Intent(activity, IAddTableCategoryActivity.class);
        intent.putExtra("data", tableCategoryBean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens an empty form for a new category; without the extra, initData leaves every field
     * blank.
     */
    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, IAddTableCategoryActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_iadd_table_category;
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initListener() {
        // When initData checks the switch this listener may fire too, writing the same value
        // again.
        m_visible_btn.setOnCheckedChangeListener((buttonView, isChecked) -> isVisibleCategory = isChecked);
    }

    @Override
    protected void initView() {
        initStatusBar();
    }

    private void initStatusBar() {
        // Same status bar handling as the table form: pad the top bar and grow its height by the
        // status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = mLlTop.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, statusBarHeight, 0, 0);
            layoutParams.height += statusBarHeight;
        }
    }

    @Override
    protected void initData() {
        Serializable serializableExtra = getIntent().getSerializableExtra("data");
        if (serializableExtra != null) {
            tableCategoryBean = (TableCategoryBean) serializableExtra;
            etCategoryName.setText(tableCategoryBean.getTableAreaName());
            // Only an isVisible of 1 turns the switch on; any other value leaves it off. The
            // serial number is not prefilled, so it must be typed again when editing.
            isVisibleCategory = 1 == tableCategoryBean.getIsVisible();
            m_visible_btn.setChecked(isVisibleCategory);
        }
    }

    @Override
    protected IAddTableCategoryPresenter bindPresenter() {
        return new IAddTableCategoryPresenter(this);
    }

    @OnClick(R.id.btn_save_category)
    void btn_save_category() {
        // Name and serial number must both be non-empty; the first missing one shows a toast and
        // stops the save.
        if (etCategoryName.length() == 0) {
            ToastUtils.showShort("请输入分类名称");
            return;
        }
        if (etCategorySerialNum.length() == 0) {
            ToastUtils.showShort("请输入序号");
            return;
        }
        String currentTimeMillis = String.valueOf(System.currentTimeMillis());
        // A new category's area code is the last eight digits of the current time in milliseconds,
        // e.g. a value ending in 12345678 gives "12345678"; an edited category keeps its existing
        // code.
        currentTimeMillis = currentTimeMillis.substring(currentTimeMillis.length() - 8);
        String tableAreaCode = tableCategoryBean != null ? tableCategoryBean.getTableAreaCode() : currentTimeMillis;
        // The id is empty for a new category and the existing id as text otherwise.
        String svcGoodsClassId = tableCategoryBean == null ? "" : tableCategoryBean.getId() + "";
        StoreInfoBean storeInfo = StoreHelper.instance(this).getStoreInfo();
        mPresenter.addOrModifyGoodsCategory(storeInfo.getMerchantCode(), storeInfo.getMerchantName(), svcGoodsClassId, tableAreaCode, etCategoryName.getText().toString(), etCategorySerialNum.getText().toString(), isVisibleCategory);
    }

    /**
     * 返回页面刷新上一页
     */
    void setActivityResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onModifySucceed(String msg) {
        ToastUtils.showShort(msg);
        setActivityResult();
    }
}
