/*
 * Shows the saved "我的" menu entries in a list under a header padded for the status bar. initView
 * sets up the header and fills the adapter once. setUserVisibleHint refills the adapter each time
 * the fragment becomes visible while it has a view, so menus stored after login appear. A click on
 * the ll_my_new row opens the new-hand activity.
 */
package cn.lorrilia.aijia.newui.mine;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.adapter.MenuAdapter;
import cn.lorrilia.aijia.newui.mine.assistant.NewHandEnterDoorActivity;
import cn.lorrilia.aijia.utils.MenuUtils;
import cn.lorrilia.baselibrary.base.BaseMvpFragment;

import com.blankj.utilcode.util.BarUtils;

public class IMineFragment extends BaseMvpFragment<IMinePresenter> implements IMineContract.View {

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MenuAdapter menuAdapter;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_imine;
    }

    @Override
    protected IMinePresenter bindPresenter() {
        return new IMinePresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        initStatusBar();
        initAdapter();
    }

    @Override
    protected void initData() {

    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        menuAdapter = new MenuAdapter(getActivity());
        // The list is cleared before filling so the adapter holds only the entries returned by
        // MenuUtils.
        menuAdapter.getList().clear();
        menuAdapter.getList().addAll(MenuUtils.getInstance().getMenuBeanList("我的"));
        recyclerView.setAdapter(menuAdapter);
    }

    /**
     * On API 21 and up only, the header gets top padding equal to the status bar height and its
     * layout height grows by the same amount, so its content keeps its size. With a 72 px bar, a
     * 150 px header becomes 222 px with 72 px of top padding.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 获取状态栏高度
            ViewGroup.LayoutParams linearParams = mLlTop.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, statusBarHeight, 0, 0);
            linearParams.height += statusBarHeight;
        }
    }

    @OnClick({R.id.ll_my_new})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_new:
                startActivity(new Intent(getActivity(), NewHandEnterDoorActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The getView() check skips hints that arrive before the fragment has a view, when the
        // adapter may not exist yet.
        if (getView() != null && getUserVisibleHint()) {
            lazyLoad();
        }
    }

    /**
     * Rereads the menu entries and redraws the list.
     */
    private void lazyLoad() {
        menuAdapter.getList().clear();
        menuAdapter.getList().addAll(MenuUtils.getInstance().getMenuBeanList("我的"));
        menuAdapter.notifyDataSetChanged();
    }
}
