/*
 * Screen for importing and exporting goods: it sets its layout, pads its top bar for the status
 * bar, creates its presenter and receives clicks on the save button through its view binding.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.goods.export;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;

import com.blankj.utilcode.util.BarUtils;

/**
 * @describe 商品
 */
public class IGoodsImportAndExportActivity extends BaseMvpActivity<IGoodsImportAndExportPresenter> implements IGoodsImportAndExportContract.View {

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_igoods_import_and_export;
    }

    @Override
    protected void initView() {
        initStatusBar();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected IGoodsImportAndExportPresenter bindPresenter() {
        return new IGoodsImportAndExportPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestData() {

    }

    /**
     * From API 21 up, the top bar is padded down by the status bar height and its layout height
     * grows by the same amount, so its content sits below the status bar. Example: a 100 px bar
     * with a 60 px status bar gets 60 px of top padding and a height of 160.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = mLlTop.getLayoutParams();
            int statusHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, statusHeight, 0, 0);
            layoutParams.height=layoutParams.height+statusHeight;
        }
    }


    /**
     * Reached through the debounced click listener that IGoodsImportAndExportActivity_ViewBinding
     * sets on ll_save.
     */
    @OnClick(R.id.ll_save)
    void ll_save() {

    }

}
