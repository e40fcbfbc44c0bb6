/*
 * Fills a form of text fields with the current store's base information. getData asks the
 * presenter for it by merchant code, and onGetStoreBaseInfo writes each value into its field. The
 * load runs at start, on pull-to-refresh, and after the edit screen returns RESULT_OK.
 */
package cn.lorrilia.aijia.newui.mine.store_manage;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.BindView;
import butterknife.OnClick;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.newui.mine.bean.StoreBaseInfoBean;
import cn.lorrilia.aijia.newui.mine.bean.TableCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.UserLevelBean;
import cn.lorrilia.aijia.utils.DateHelper;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import java.util.ArrayList;

/**
 * 门店信息: shows the current store's base information; pull to reload, ll_edit_store opens the
 * edit form and a RESULT_OK from it reloads.
 */
public class IStoreManageActivity extends BaseMvpActivity<IStoreManagePresenter> implements IStoreManageContract.View {

    /**
     * Matched in onActivityResult so that only the edit screen's result triggers a reload.
     */
    private static final int REQUEST_EDIT_STORE = 0x2231;

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.et_contact_type)
    EditText etContactType;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_industry_type)
    EditText etIndustryType;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_store_status)
    EditText etStoreStatus;
    @BindView(R.id.et_create_time)
    EditText etCreateTime;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_istore_manage;
    }

    @Override
    protected IStoreManagePresenter bindPresenter() {
        return new IStoreManagePresenter(this);
    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void requestData() {
    }

    @Override
    protected void initView() {
        initStatusBar(mLlTop);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(() -> {
            // The spinner is stopped at once, before the request is sent, so it never waits for
            // the response; a failure reaches the empty getDataFailed and changes nothing.
            refreshLayout.setRefreshing(false);
            getData();
        });
    }

    private void getData() {
        // The merchant code comes from the stored store info at each call, so a reload follows
        // whichever store is selected then.
        mPresenter.getStoreBaseInfo(StoreHelper.instance(this).getStoreInfo().getMerchantCode());
    }

    @Override
    public void onGetStoreBaseInfo(StoreBaseInfoBean bean) {
        // Each field is overwritten on every load. etContactType receives the link phone and
        // etContact the link name.
        etStoreName.setText(bean.getMerchantName());
        etContactType.setText(bean.getLinkPhone());
        etContact.setText(bean.getLinkName());
        etIndustryType.setText(bean.getIndustryName());
        etAddress.setText(bean.getAddress());
        etStoreStatus.setText(bean.getStatus());
        etCreateTime.setText(DateHelper.replaceT(bean.getCreateDt()));
    }

    @Override
    public void onGetUserLevelList(ArrayList<UserLevelBean> list) {
    }

    @Override
    public void onGetTableCategoryList(ArrayList<TableCategoryBean> list) {
    }

    @Override
    public void getDataFailed() {
    }

    @OnClick(R.id.ll_edit_store)
    void ll_edit_store() {
        // Opens the edit screen; the result returns through onActivityResult under
        // REQUEST_EDIT_STORE.
        IStoreEditActivity.startForResult(this, REQUEST_EDIT_STORE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit or another request code leaves the fields as they are.
        if (requestCode == REQUEST_EDIT_STORE && resultCode == RESULT_OK) {
            getData();
        }
    }
}
