/*
 * Hosts the four-tab main screen and a slide-in store picker. The bottom tabs drive a ViewPager of
 * home, sales, order and mine fragments, and the side menu lists the stores sent by MainPresenter,
 * filtered by the search box. Picking a store saves it through StoreHelper, reloads the menu and
 * the home fragment's data, closes the menu and posts a sales refresh on EventBus. Presenter
 * results arrive through MainContract.View: store lists fill storeMap and storeList, account
 * checks compare tokens, and menu results are written to LitePal on a background thread before a
 * home event is posted.
 */
package cn.lorrilia.aijia.newui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.adapter.CommonFragmentPagerAdapter;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.BaseRecyclerViewAdapter;
import cn.lorrilia.aijia.model.MenuBean;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.aijia.newui.goods.sales.ISalesFragment;
import cn.lorrilia.aijia.newui.home.IHomeFragment;
import cn.lorrilia.aijia.newui.home.NewHomeFragment;
import cn.lorrilia.aijia.newui.login.LoginActivity;
import cn.lorrilia.aijia.newui.mine.IMineFragment;
import cn.lorrilia.aijia.newui.order.IOrderParentFragment;
import cn.lorrilia.aijia.service.MessageService;
import cn.lorrilia.aijia.utils.DownloadApkManage;
import cn.lorrilia.aijia.widget.SpecialTab;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.widget.NoScrollViewPager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.bottom_tab)
    PageNavigationView mPageNavigationView;
    @BindView(R.id.rv_store_list)
    RecyclerView rvStoreList;
    @BindView(R.id.fl_mask)
    FrameLayout flMask;
    @BindView(R.id.ll_side_menu)
    LinearLayout llSideMenu;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tv_current_store)
    TextView tvCurrentStore;
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;

    /**
     * The list handed to the store adapter. onGetStore and the search handler clear and refill it,
     * and a row click reads it by position.
     */
    private ArrayList<StoreInfoBean> storeList = new ArrayList<>();
    private BaseRecyclerViewAdapter<StoreInfoBean> storeInfoBeanBaseRecyclerViewAdapter;
    /**
     * Pages are added in the order home, sales, orders, mine. The bottom tabs follow this order,
     * and the store click handler casts index 0 to the home fragment.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit toast, in milliseconds. It is zero until
     * the first press.
     */
    private long mExitTime;
    private SpecialTab mMsgTab;

    private IOrderParentFragment orderParentFragment;
    DecelerateInterpolator interpolator = new DecelerateInterpolator();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initListener() {
        // Only the IME search action is handled. The listener returns false in every case, so the
        // editor's default action handling still runs.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否为搜索事件
                searchResult = v.getText().toString();
                List<StoreInfoBean> searchList = new ArrayList<>();
                storeList.clear();
                // An empty query shows every store gathered in storeMap. In that branch storeList
                // stays empty while the adapter gets the full set.
                if (TextUtils.isEmpty(searchResult)) {
                    Collection<ArrayList<StoreInfoBean>> values = storeMap.values();
                    for (List<StoreInfoBean> value : values) {
                        searchList.addAll(value);
                    }
                } else {
                    Collection<ArrayList<StoreInfoBean>> values = storeMap.values();
                    for (List<StoreInfoBean> value : values) {
                        storeList.addAll(value);
                    }
                    // Matching is a case-insensitive substring test against the trimmed merchant
                    // name, so "Tea" matches " green tea ". The query itself is not trimmed, so
                    // "tea " does not match a name that ends in "tea".
                    for (StoreInfoBean bean : storeList) {
                        String merchantName = bean.getMerchantName().trim().toLowerCase();
                        if (merchantName.contains(searchResult.toLowerCase())) {
                            searchList.add(bean);
                        }
                    }
                }
                // The adapter's own data list is replaced, then the whole list is redrawn and the
                // keyboard is dismissed.
                storeInfoBeanBaseRecyclerViewAdapter.getDataList().clear();
                storeInfoBeanBaseRecyclerViewAdapter.getDataList().addAll(searchList);
                storeInfoBeanBaseRecyclerViewAdapter.notifyDataSetChanged();
                KeyboardUtils.hideSoftInput(etSearch);
            }
            return false;
        });
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initView() {
        // The message service runs only when the stored voice-player flag is on. From Android O
        // onward it is started as a foreground service.
        if (StoreHelper.instance(this).getVoicePlayer()) {
            //启动service服务
            Intent serviceIntent = new Intent(this, MessageService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(serviceIntent);
            } else {
                startService(serviceIntent);
            }
        }
        // Shows the saved store and account first, then asks for the store group of the saved
        // merchant code. That group arrives in onGetStore. A saved store is required here, because
        // getStoreInfo is dereferenced directly.
        updateInfo();
        mPresenter.switchStore(StoreHelper.instance(this).getStoreInfo().getMerchantCode());
        // The side menu's width is known only after the first layout pass. This one-shot listener
        // then moves the menu left by its full width to hide it, and removes itself so later
        // layouts do not hide it again.
        llSideMenu.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llSideMenu.setTranslationX(-llSideMenu.getWidth());
                llSideMenu.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The tabs are bound to the ViewPager in the same order as the fragments built in
        // initData.
        PageNavigationView.CustomBuilder tabBuilder = mPageNavigationView.custom();
        tabBuilder.addItem(newItem(R.drawable.ic_home1_normal, R.drawable.ic_home1_selected, "首页"));
        tabBuilder.addItem(newItem(R.drawable.ic_home2_normal, R.drawable.ic_home2_selected, "销量"));
        tabBuilder.addItem(newItem(R.drawable.ic_home3_normal, R.drawable.ic_home3_selected, "订单"));
        tabBuilder.addItem(newItem(R.drawable.ic_home4_normal, R.drawable.ic_home4_selected, "我的"));

        tabBuilder.build().setupWithViewPager(mViewPager);


        rvStoreList.setLayoutManager(new LinearLayoutManager(this));
        storeInfoBeanBaseRecyclerViewAdapter = new BaseRecyclerViewAdapter<StoreInfoBean>(this,
                R.layout.item_main_store_list,
                storeList) {
            @Override
            protected void onHolderCreated(Holder holder) {

            }

            @Override
            protected void onBindData(StoreInfoBean bean, Holder holder, int position) {
                holder.text(R.id.tv_title, bean.getMerchantName());
                holder.itemView.setOnClickListener(v -> {
                    // A row no longer in the adapter reports NO_POSITION, and the click is ignored
                    // so storeList is never read at -1.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Log.e("TAG", "Menu第一次加载");
                    mPresenter.queryMenu(StoreHelper.instance(MainActivity.this).getPhone(), bean.getMerchantCode());
                    // The menu is requested for the clicked store with the stored phone. The store
                    // at the clicked position then becomes the saved current store before the home
                    // fragment reloads.
                    StoreHelper.instance(MainActivity.this).saveStoreInfo(storeList.get(holder.getAdapterPosition()));
                    // The home fragment's class depends on the same switch-version flag that
                    // initData checks, so these casts match the branch taken there.
                    if (StoreHelper.instance(MainActivity.this).getSwitchVersion()) {
                        ((IHomeFragment) fragments.get(0)).getHomeData();
                        ((IHomeFragment) fragments.get(0)).getTimeData();
                    } else {
                        ((NewHomeFragment) fragments.get(0)).queryWeekBarChartData();
                        ((NewHomeFragment) fragments.get(0)).queryTodayData();
                    }
                    // Closes the side menu and refreshes the header labels from the newly saved
                    // store. It then posts "refresh_sales_list" so the sales page reloads.
                    toggleSideMenu();
                    updateInfo();
                    EventBus.getDefault().post("refresh_sales_list");
                });
            }
        };
        rvStoreList.setAdapter(storeInfoBeanBaseRecyclerViewAdapter);
    }

    @Override
    protected void initData() {
        if (StoreHelper.instance(this).getSwitchVersion()) {
            fragments.add(new IHomeFragment());
        } else {
            fragments.add(new NewHomeFragment());
        }
        fragments.add(new ISalesFragment());
        orderParentFragment = new IOrderParentFragment();
        fragments.add(orderParentFragment);
        fragments.add(new IMineFragment());
        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // With four pages, a limit of three keeps every fragment alive. The store click can
        // therefore call into the home fragment while another tab is showing.
        mViewPager.setOffscreenPageLimit(3);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        ButterKnife.bind(this);
        DownloadApkManage.getInstance().startUpdate(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a successful result for request code 500 installs the downloaded APK through
            // DownloadApkManage.
            if (requestCode == 500) {
                DownloadApkManage.getInstance().installApk();
            }
        }
    }

    @Override
    protected MainPresenter bindPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void requestData() {
        loadMenuList();
    }

    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab specialTab = new SpecialTab(this);
        specialTab.initialize(drawable, checkedDrawable, text);
        specialTab.setTextDefaultColor(Color.parseColor("#666666"));
        specialTab.setTextCheckedColor(ContextCompat.getColor(this, R.color.colorPrimary));
        return specialTab;
    }


    /**
     * Nothing is requested when no store is saved. Otherwise the answer arrives in onSuccess or
     * onFailed.
     */
    private void loadMenuList() {
        StoreInfoBean storeInfo = StoreHelper.instance(this).getStoreInfo();
        if (storeInfo != null) {
            Log.e("TAG", "Menu第一次加载 ");
            mPresenter.queryMenu(storeInfo.getLoginName(), storeInfo.getMerchantCode());
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
        StoreInfoBean storeInfo = StoreHelper.instance(this).getStoreInfo();
        // Each return to the foreground re-checks the account with the saved login name and token.
        // onQuerySuccess compares the tokens.
        mPresenter.queryAccount(storeInfo.getLoginName(),StoreHelper.instance(this).getToken());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        DownloadApkManage.getInstance().removeHandler();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back needs two presses within 2000 ms to exit. A press at 10000 ms shows the toast
            // and records the time. A second press at 11500 ms, 1500 ms later, finishes the
            // activity, while one at 12500 ms only shows the toast again.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // The back press is consumed so the default handling does not close the screen on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private String searchResult;
    /**
     * Store lists are keyed by their size. A response of 5 stores goes under key 5, so a later
     * response of 5 stores replaces it, while one of 3 stores is kept alongside. The search
     * handler merges all the values.
     */
    private HashMap<Integer, ArrayList<StoreInfoBean>> storeMap = new HashMap<>();

    @Override
    public void onGetStore(ArrayList<StoreInfoBean> storeInfoBeans) {
        // The new list also replaces what storeList shows, which discards any search filter.
        storeMap.put(storeInfoBeans.size(), storeInfoBeans);
        storeList.clear();
        storeList.addAll(storeInfoBeans);
        storeInfoBeanBaseRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onQueryFailed(String errMsg) {

    }


    public void toggleSideMenu() {
        // A negative translation means the menu is hidden, so toggle is true when opening. A menu
        // at -300 slides to 0, and one at 0 slides to minus its width.
        boolean toggle = llSideMenu.getTranslationX() < 0;

        llSideMenu.animate()
                .setInterpolator(interpolator)
                .setDuration(200)
                .translationX(toggle ? 0 : -llSideMenu.getWidth());
        flMask.animate()
                .setDuration(200)
                .alpha(toggle ? 1 : 0);
        // The mask accepts clicks only while the menu is open, and a tap on it closes the menu
        // through this same method.
        flMask.setOnClickListener(toggle ? (v) -> toggleSideMenu() : null);

        flMask.setClickable(toggle);
    }

    /**
     * 更新信息
     */
    public void updateInfo() {
        StoreInfoBean storeInfo;
        // The labels are left unchanged when no store is saved.
        if ((storeInfo = StoreHelper.instance(this).getStoreInfo()) != null) {
            tvCurrentStore.setText(String.format("当前店铺：%s", storeInfo.getMerchantName()));
            tvBindAccount.setText(String.format("绑定账号：%s", storeInfo.getLoginName()));
        }
    }

    @Override
    public void onQuerySuccess(StoreInfoBean info) {
        String token = StoreHelper.instance(this).getToken();
        // If a non-null account carries a token different from the saved one, the saved store is
        // cleared, this screen closes and the login screen opens with the device description from
        // the response. A matching token does nothing.
        if (info != null && !info.getToken().equals(token)){
            StoreHelper.instance(this).clearStoreInfo();
            finish();
            LoginActivity.start(this,true,info.getDeviceDesc());
        }
    }

    @Override
    public void onSuccess(List<MenuBean> menuBeans) {
        // A null or empty list keeps the stored menu. Otherwise the MenuBean table is replaced on
        // a background thread. Locking on MenuBean.class keeps this delete and save from
        // interleaving with the delete in onFailed. "action_home_more" is posted on the main
        // thread only after the write ends.
        if (menuBeans != null && menuBeans.size() != 0) {
            new Thread(() -> {
                synchronized (MenuBean.class) {
                    LitePal.deleteAll(MenuBean.class);
                    LitePal.saveAll(menuBeans);
                }
                runOnUiThread(() -> {
                    EventBus.getDefault().post("action_home_more");
                });
            }).start();
        }
    }

    @Override
    public void onFailed() {
        // A failed menu query clears all stored menus, then posts the same event so listeners
        // reload from the now empty table.
        new Thread(() -> {
            synchronized (MenuBean.class) {
                LitePal.deleteAll(MenuBean.class);
            }
            runOnUiThread(() -> {
                EventBus.getDefault().post("action_home_more");
            });
        }).start();
    }
}
