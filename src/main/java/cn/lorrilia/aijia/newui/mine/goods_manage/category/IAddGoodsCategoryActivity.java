/*
 * Form screen for creating a goods category or editing an existing one, started for a result. When
 * the intent carries a GoodsCategoryBean under "data", the form is prefilled and the save keeps
 * that category's code and id; otherwise the save sends an empty id and a fresh code. Saving
 * checks both fields, then hands the merchant from StoreHelper and the form values to
 * IAddGoodsPresenter, whose success callback ends the screen with RESULT_OK.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.Serializable;

public class IAddGoodsCategoryActivity extends BaseMvpActivity<IAddGoodsPresenter>
        implements IAddGoodsContract.View {

    /**
     * Null in create mode; set from the intent in edit mode and read by the save handler to pick
     * code and id.
     */
    private GoodsCategoryBean categoryBean;

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initView() {
        initStatusBar();
    }

    @Override
    protected void initData() {
        // Only the startActivityForResult overload that takes a bean puts this extra, so null here
        // means create mode.
        Serializable data = getIntent().getSerializableExtra("data");
        if (data != null) {
            this.categoryBean = (GoodsCategoryBean) data;
            etCategoryName.setText(categoryBean.getCategoryName());
            etCategorySerialNum.setText(categoryBean.getSeq());
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected IAddGoodsPresenter bindPresenter() {
        return new IAddGoodsPresenter(this);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_goods_category;
    }

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_category_name)
    EditText etCategoryName;
    @BindView(R.id.et_category_serial_num)
    EditText etCategorySerialNum;

    /*
     * 顶部栏留出状态栏高度
     * */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
            ViewGroup.LayoutParams params = mLlTop.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, statusBarHeight, 0, 0);
            // Growing the height by the padding keeps the bar's content area the same size below
            // the status bar; this assumes a fixed pixel height, since match_parent and
            // wrap_content are negative constants.
            params.height += statusBarHeight;
        }
    }


    @OnClick(R.id.btn_save_category)
    void btn_save_category() {
        // Both fields are required; the first empty one shows its own toast and stops the save
        // before any request.
        if (etCategoryName.length() == 0) {
            ToastUtils.showShort("请输入分类名称");
            return;
        }
        if (etCategorySerialNum.length() == 0) {
            ToastUtils.showShort("请输入序号");
            return;
        }

        String time = String.valueOf(System.currentTimeMillis());
        // A new category's code is the last eight digits of the current millisecond clock, e.g.
        // "1234567890123" gives "67890123".
        time = time.substring(time.length() - 8);

        final String categoryCode;
        if (categoryBean != null)
            categoryCode = categoryBean.getCategoryCode();
        else
            categoryCode = time;

        final String id;
        // A new category sends an empty id and an edit sends the existing id as text; the
        // presenter passes either to the same save request.
        if (categoryBean == null)
            id = "";
        else
            id = String.valueOf(categoryBean.getId());
        final StoreInfoBean storeInfoBean = StoreHelper.instance(this).getStoreInfo();

        mPresenter.addOrModifyGoodsCategory(
                storeInfoBean.getMerchantCode(), storeInfoBean.getMerchantName(),
                id, categoryCode, etCategoryName.getText().toString(), etCategorySerialNum.getText().toString());
    }

    /**
     * RESULT_OK is what makes the category list screen reload and mark itself modified.
     */
    void setActivityResult() {
        setResult(RESULT_OK);
        finish();
    }

    public static void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(
                new Intent(activity, IAddGoodsCategoryActivity.class), requestCode);
    }

    public static void startActivityForResult(Activity activity, GoodsCategoryBean categoryBean, int requestCode) {
        Intent intent = new Intent(activity, IAddGoodsCategoryActivity.class);
        intent.putExtra("data", categoryBean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Called by the presenter after the save request succeeds, with the server's message shown as
     * a toast before closing.
     */
    @Override
    public void onModifySucceed(String msg) {
        ToastUtils.showShort(msg);
        setActivityResult();
    }
}
