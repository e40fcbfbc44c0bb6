/*
 * Form for adding or editing one table entry of the current merchant. A caller opens it through
 * one of the two starters. With a category, the area is preset and a table code is generated from
 * the clock; with an existing table entry, every field is filled from it. initData then asks
 * IAddTablePresenter for the merchant's categories, which feed the picker dialog. Saving checks
 * the fields and sends them through modifyGoodsInfo; on success onModifySucceed returns the new
 * and original area codes as the result and closes the page.
 */
package cn.lorrilia.aijia.newui.mine.store_manage.table;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.widgets.SingleChoiceDialog;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.aijia.newui.mine.bean.TableCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.TableListBean;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 修改桌位
 */
public class IAddTableActivity extends BaseMvpActivity<IAddTablePresenter> implements IAddTableContract.View {

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_goods_category)
    TextView tvGoodsCategory;

    @BindView(R.id.et_people_num)
    EditText etPeopleNum;
    @BindView(R.id.et_table_name)
    EditText etTableName;
    @BindView(R.id.et_table_code)
    EditText etTableCode;

    /**
     * Area code of the category currently chosen; save refuses to proceed while it is empty.
     */
    private String tableAreaCode;
    private TableCategoryBean tableCategoryBean;
    /**
     * Set only when editing an existing table; its id is sent on save, otherwise the id sent is
     * empty.
     */
    private TableListBean tableListBean;
    /**
     * Filled by onGetCategoryData and read by the picker dialog, so the dialog lists nothing until
     * the request returns.
     */
    private List<TableCategoryBean> tableCategoryBeans = new ArrayList<>();
    /**
     * Area code the page was opened with, returned next to the final code in setActivityResult.
     */
    private String defaultTableAreaCode;

    /**
     * Opens the form to add a table under the given category; the caller gets the outcome in
     * onActivityResult under requestCode.
     */
    public static void startActivityForResult(Activity activity, TableCategoryBean tableCategoryBean, int requestCode) {
        Intent intent = new Intent(activity, IAddTableActivity.class);
        intent.putExtra("category", tableCategoryBean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the form to edit an existing table; the entry travels as the "goods" extra read back
     * in initData.
     */
    public static void startActivityForResult(Activity activity, TableListBean tableListBean, int requestCode) {
        Intent intent = new Intent(activity, IAddTableActivity.class);
        intent.putExtra("goods", tableListBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_iadd_table;
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initView() {
        initStatusBar();
    }

    private void initStatusBar() {
        // From Lollipop up the bar is padded by the status bar height and its height grows by the
        // same amount, so its content area keeps its size.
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

    @OnClick(R.id.ll_save)
    void ll_save() {
        // Checks run in this order, and the first failure shows its toast and stops the save.
        if (TextUtils.isEmpty(tableAreaCode)) {
            ToastUtils.showShort("请选择分类");
            return;
        }
        if (etPeopleNum.length() == 0) {
            ToastUtils.showShort("请输入人数");
            return;
        }
        if (etTableName.length() == 0) {
            ToastUtils.showShort("请输入名称");
            return;
        }
        if (etTableCode.length() == 0) {
            ToastUtils.showShort("请输入编号");
            return;
        }
        StoreInfoBean storeInfo = StoreHelper.instance(this).getStoreInfo();
        // The category name comes from the label text; the people count is passed last, and the
        // presenter sends it as allowPeople.
        mPresenter.modifyGoodsInfo(storeInfo.getMerchantCode(), storeInfo.getMerchantName(), tableListBean == null ? "" : tableListBean.getId() + "", tvGoodsCategory.getText().toString(), tableAreaCode, etTableName.getText().toString(), etTableCode.getText().toString()
                , etPeopleNum.getText().toString());
    }

    /**
     * 点击分类
     */
    @OnClick(R.id.tv_goods_category)
    void tv_goods_category() {
        // Picking an item updates the selected bean, the area code used on save, and the label.
        new SingleChoiceDialog.Builder<TableCategoryBean>(this)
                .setTitle("请选择分类")
                .setDataList(tableCategoryBeans, TableCategoryBean::getTableAreaName)
                .setOnItemClickListener((dialog, position, item) -> {
                    dialog.dismiss();
                    tableCategoryBean = item;
                    tableAreaCode = item.getTableAreaCode();
                    tvGoodsCategory.setText(item.getTableAreaName());
                })
                .build()
                .show();
    }

    private void getCategoryData() {
        mPresenter.getCategoryData(StoreHelper.instance(this).getStoreInfo().getMerchantCode());
    }

    @Override
    public void onLoadDataFailed() {
    }

    @Override
    protected void requestData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }


    @Override
    protected void initData() {
        Serializable serializable = getIntent().getSerializableExtra("category");
        if (serializable != null) {
            tableCategoryBean = (TableCategoryBean) serializable;
            tvGoodsCategory.setText(tableCategoryBean.getTableAreaName());
            tableAreaCode = tableCategoryBean.getTableAreaCode();

            // The default table code is the last six digits of the current time in milliseconds,
            // e.g. a value ending in 123456 gives "123456".
            String currentTimeMillis = String.valueOf(System.currentTimeMillis());
            etTableCode.setText(currentTimeMillis.substring(currentTimeMillis.length() - 6));
            defaultTableAreaCode = tableAreaCode;
        }
        // Each starter puts only one of the two extras; if both were present, these edit values
        // would win.
        Serializable goods = getIntent().getSerializableExtra("goods");
        if (goods != null) {
            tableListBean = (TableListBean) goods;
            tvGoodsCategory.setText(tableListBean.getTableAreaName());
            etTableName.setText(tableListBean.getTableName());
            etTableCode.setText(tableListBean.getTableCode());
            tableAreaCode = tableListBean.getTableAreaCode();
            defaultTableAreaCode = tableAreaCode;
            // A bean is built from the entry so tableCategoryBean reflects the current area even
            // before the picker is used.
            tableCategoryBean = new TableCategoryBean();
            etPeopleNum.setText(String.valueOf(tableListBean.getAllowPeople()));
            tableCategoryBean.setTableAreaCode(tableListBean.getTableAreaCode());
            tableCategoryBean.setTableAreaName(tableListBean.getTableAreaName());
        }

        // Runs in both modes, so the picker can also move an edited table to another category.
        getCategoryData();
    }

    @Override
    public void onUploadSmallImageSucceed(String smallImageUrl) {
    }

    @Override
    protected IAddTablePresenter bindPresenter() {
        return new IAddTablePresenter(this);
    }

    @Override
    public void onGetCategoryData(ArrayList<TableCategoryBean> list) {
        // Clearing before adding means a repeated load replaces the list instead of appending, and
        // the dialog keeps reading the same instance.
        tableCategoryBeans.clear();
        tableCategoryBeans.addAll(list);
    }

    @Override
    public void onModifySucceed() {
        setActivityResult();
    }

    /**
     * 返回页面刷新上一页
     */
    void setActivityResult() {
        Intent intent = new Intent();
        // The result has the form "new,original", e.g. moving a table from area A1 to B2 gives
        // "B2,A1".
        intent.putExtra("code", tableAreaCode + "," + defaultTableAreaCode);
        setResult(RESULT_OK, intent);
        finish();
    }
}
