/*
 * Lists the current store's member levels. initData asks the presenter for them, and
 * onGetUserLevelList refills the shared list and refreshes the adapter. Both the add button and a
 * row click open the level editor under one request code, and a RESULT_OK from it runs the same
 * load again.
 */
package cn.lorrilia.aijia.newui.mine.member_manager;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import butterknife.OnClick;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.newui.mine.bean.StoreBaseInfoBean;
import cn.lorrilia.aijia.newui.mine.bean.TableCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.UserLevelBean;
import cn.lorrilia.aijia.newui.mine.store_manage.IAddMemberLevelActivity;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import java.util.ArrayList;

/**
 * 会员等级设置: lists the store's member levels. tv_right adds a level, a row edits it; both
 * reload the list when the editor returns RESULT_OK.
 */
public class MemberLevelActivity extends BaseMvpActivity<MemberLevelPresenter> implements MemberLevelContract.View {

    /**
     * One request code serves both adding and editing, since either result leads to the same
     * reload.
     */
    private static final int REQUEST_LEVEL = 0x5511;

    @BindView(R.id.rv_member_level)
    RecyclerView rvMemberLevel;
    @BindView(R.id.back_iv)
    FrameLayout mBackIv;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;

    /**
     * Shared with the adapter, so onGetUserLevelList refills it in place instead of replacing it.
     */
    private ArrayList<UserLevelBean> levels = new ArrayList<>();
    private BaseRecyclerViewAdapter<UserLevelBean> adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_level;
    }

    @Override
    protected MemberLevelPresenter bindPresenter() {
        return new MemberLevelPresenter(this);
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
        adapter = new BaseRecyclerViewAdapter<UserLevelBean>(this, R.layout.item_member_level, levels) {
            @Override
            protected void onHolderCreated(Holder holder) {
                // The listener is set once per holder and reads the position at click time, so
                // after a reload it opens the level now shown in that row.
                holder.itemView.setOnClickListener(v -> {
                    // NO_POSITION means the row is being removed or laid out again, and levels.get
                    // would fail with -1; such clicks are ignored.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    IAddMemberLevelActivity.startForResult(MemberLevelActivity.this,
                            levels.get(holder.getAdapterPosition()), REQUEST_LEVEL);
                });
            }

            @Override
            protected void onBindData(UserLevelBean bean, Holder holder, int position) {
                holder.text(R.id.tv_title, bean.getLevelName());
                // The discount is shown as sent with 折 appended, for example "8.5" becomes 8.5折.
                holder.text(R.id.tv_desc, String.format("%s折", bean.getDiscounts()));
            }
        };
        rvMemberLevel.setAdapter(adapter);
        rvMemberLevel.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initListener() {
        // Uses the editor overload without a level, unlike a row click, which passes the tapped
        // level.
        findViewById(R.id.tv_right).setOnClickListener(v -> IAddMemberLevelActivity.startForResult(this, REQUEST_LEVEL));
    }

    private void getData() {
        // The merchant code is read from the stored store info on each call, so every reload uses
        // the store selected at that moment.
        mPresenter.getUserLevelList(StoreHelper.instance(this).getStoreInfo().getMerchantCode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and an editor closed without RESULT_OK, leave the list as it is.
        if (requestCode == REQUEST_LEVEL && resultCode == RESULT_OK) {
            getData();
        }
    }

    @Override
    public void onGetUserLevelList(ArrayList<UserLevelBean> userLevelBeans) {
        levels.clear();
        // addAll throws on null, so this callback needs a non-null list; an empty one clears the
        // screen.
        levels.addAll(userLevelBeans);
        adapter.notifyDataSetChanged();
    }

    /**
     * The store info, table category and failure callbacks belong to the view contract but do
     * nothing on this screen.
     */
    @Override
    public void onGetStoreBaseInfo(StoreBaseInfoBean storeBaseInfoBean) {
    }

    @Override
    public void onGetTableCategoryList(ArrayList<TableCategoryBean> tableCategoryBeans) {
    }

    @Override
    public void getDataFailed() {
    }

    @OnClick(R.id.back_iv)
    public void OnViewClicked(View view) {
        finish();
    }
}
