/*
 * Serves as the form for creating or editing one goods item of the current store. It fills the
 * fields from an optional category or goods extra, loads the merchant's category list through the
 * presenter, and sends the whole form to the presenter on save. A picked image is compressed,
 * previewed and uploaded straight away, and the returned URL is kept until save. Typing a name
 * rewrites the pinyin initials field, and a barcode scan result fills the serial number. A
 * successful save returns the chosen and the starting category codes to the caller and closes the
 * screen.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.goods;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.util.ImageHelper;
import cn.lorrilia.aijia.alex.widgets.SingleChoiceDialog;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.aijia.utils.CompressImageUtils;
import cn.lorrilia.aijia.utils.Glide4Engine;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.utils.ImageLoader;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

public class IGoodsActivity extends BaseMvpActivity<IGoodsPresenter> implements IGoodsContract.View {
    /**
     * Request code for the image picker. onActivityResult treats every other result as a possible
     * barcode scan.
     */
    private static final int REQUEST_CODE_INVOICE = 0;

    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_operation_container)
    LinearLayout llOperationContainer;
    @BindView(R.id.iv_upload)
    ImageView ivUpload;
    @BindView(R.id.et_goods_name)
    EditText etGoodsName;
    @BindView(R.id.et_pinyin)
    EditText etPinYin;
    @BindView(R.id.et_goods_serial_num)
    EditText etGoodsSerialNum;
    @BindView(R.id.tv_goods_category)
    TextView tvGoodsCategory;
    @BindView(R.id.et_goods_unit)
    EditText etGoodsUnit;
    @BindView(R.id.et_goods_sale_price)
    EditText etGoodsSalePrice;
    @BindView(R.id.et_goods_purchase_price)
    EditText etGoodsPurchasePrice;
    @BindView(R.id.et_goods_mem_price)
    EditText etGoodsMemPrice;
    @BindView(R.id.et_goods_inventory)
    EditText etGoodsInventory;
    @BindView(R.id.et_goods_sort_num)
    EditText etGoodsSortNum;
    @BindView(R.id.sw_weighing_goods)
    SwitchCompat swWeighingGoods;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_load_failed)
    LinearLayout llLoadFailed;

    /**
     * onGetCategoryData refills this same list in place, and the category dialog is handed it on
     * each click, so the dialog shows whatever was last loaded. The list is empty until the first
     * load succeeds.
     */
    private List<GoodsCategoryBean> goodsCategoryBeans = new ArrayList<>();
    private File mInvoiceFile;
    /**
     * URL returned by the last image upload. While it is null, save falls back to the edited
     * goods' existing image.
     */
    private String goodsSmallImageUrl;
    /**
     * Currently selected category code. ll_save refuses to continue while it is empty.
     */
    private String categoryCode;
    /**
     * Category code the screen opened with. It is returned together with categoryCode in the
     * result string.
     */
    private String defaultCategoryCode;
    /**
     * Non-null only when editing existing goods. Its id and image feed the save request.
     */
    private GoodsListBean goodsListBean;
    /**
     * Assigned in the same three places as categoryCode, so it is non-null whenever categoryCode
     * is non-empty, which ll_save relies on.
     */
    private GoodsCategoryBean categoryBean;

    /**
     * Opens the form for new goods with this category preselected, passed under the "category"
     * key.
     */
    public static void startActivityForResult(Activity activity, GoodsCategoryBean categoryBean, int requestCode) {
        Intent intent = new Intent(activity, IGoodsActivity.class);
        intent.putExtra("category", categoryBean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the form to edit the given goods, passed under the "goods" key that initData reads.
     */
    public static void startActivityForResult(Activity activity, GoodsListBean goodsListBean, int requestCode) {
        Intent intent = new Intent(activity, IGoodsActivity.class);
        intent.putExtra("goods", goodsListBean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Status 1 shows only the loading view and 0 hides both views. Any other value, such as the 2
     * used on failure, shows the failure view and hides loading.
     */
    public void showStatusView(int status) {
        llLoadingView.setVisibility(status == 1 ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        llLoadFailed.setVisibility(status == 0 || status == 1 ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
    }

    @Override
    public void onLoadDataFailed() {
        showStatusView(2);
    }

    @Override
    public void onModifySucceed() {
        setActivityResult();
    }

    @Override
    public void onUploadSmallImageSucceed(String imageAddress) {
        // The URL is only remembered here and is sent with the next save.
        goodsSmallImageUrl = imageAddress;
    }

    @OnClick(R.id.tv_click_to_retry)
    void tv_click_to_retry() {
        // Switches from the failure view to loading before the categories are requested again.
        showStatusView(1);
        getCategoryData();
    }

    private void getCategoryData() {
        // Categories are requested for the current store's merchant code. The presenter answers
        // through onGetCategoryData or onLoadDataFailed.
        mPresenter.getCategoryData(StoreHelper.instance(this).getStoreInfo().getMerchantCode());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window so the focused field stays visible above the keyboard, instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_igoods;
    }

    @Override
    protected void initTitleBar() {
    }

    @Override
    protected void initView() {
        initStatusBar();

        //添加名称输入框监听器，以实现拼音码自动生成
        etGoodsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so a hand-typed pinyin code is replaced as soon as the name
                // changes.
                generatePinYin(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // For new goods, preselects the caller's category, and the starting and current codes
        // begin equal.
        Serializable goodsCategory = intent.getSerializableExtra("category");
        if (goodsCategory != null) {
            categoryBean = (GoodsCategoryBean) goodsCategory;
            tvGoodsCategory.setText(categoryBean.getCategoryName());
            defaultCategoryCode = categoryCode = categoryBean.getCategoryCode();

        }
        // If both extras are present, this block runs second and its values win.
        Serializable goodsListBean = intent.getSerializableExtra("goods");
        if (goodsListBean != null) {
            this.goodsListBean = (GoodsListBean) goodsListBean;
            etGoodsName.setText(this.goodsListBean.productName);
            etGoodsSerialNum.setText(this.goodsListBean.productCode);
            tvGoodsCategory.setText(this.goodsListBean.categoryName);
            defaultCategoryCode = categoryCode = this.goodsListBean.categoryCode;
            // Builds a category from the goods' own fields, so save has a category even if the
            // dialog is never opened.
            categoryBean = new GoodsCategoryBean();
            categoryBean.setCategoryCode(this.goodsListBean.categoryCode);
            categoryBean.setCategoryName(this.goodsListBean.categoryName);
            etGoodsUnit.setText(this.goodsListBean.unit);
            // The stored pinyin is written after the name, so it replaces any code the name
            // watcher derived. Only an empty stored value falls back to generating one.
            if (!TextUtils.isEmpty(this.goodsListBean.pinyin)) {
                etPinYin.setText(this.goodsListBean.pinyin);
            } else {
                generatePinYin(this.goodsListBean.productName);
            }

            if (!TextUtils.isEmpty(this.goodsListBean.smallImg)) {
                ImageHelper.load(ivUpload, this.goodsListBean.smallImg);
            }

            etGoodsSalePrice.setText(String.valueOf(this.goodsListBean.normalPrice));
            etGoodsPurchasePrice.setText(String.valueOf(this.goodsListBean.purchasePrice));
            etGoodsMemPrice.setText(String.valueOf(this.goodsListBean.memberPrice));

            etGoodsInventory.setText(String.valueOf(this.goodsListBean.stock));
            etGoodsSortNum.setText(String.valueOf(this.goodsListBean.seq));
            // The switch is on only when isWeighSell is exactly 1. ll_save maps it back to "1" or
            // "0".
            swWeighingGoods.setChecked(this.goodsListBean.isWeighSell == 1);
        }
        // Categories are loaded for both new and edited goods.
        getCategoryData();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void requestData() {
    }

    @Override
    protected IGoodsPresenter bindPresenter() {
        return new IGoodsPresenter(this);
    }

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {
        // From API 21 on, the status bar height is added both as top padding and to the bar's
        // height, so the bar's content area keeps its size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = mLlTop.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, statusBarHeight, 0, 0);
            layoutParams.height += statusBarHeight;
        }
    }

    /**
     * 生成拼音码
     *
     * @param name 商品名称
     */
    void generatePinYin(String name) {
        // Each character is looked up in pinyin4j, which returns null for characters that are not
        // Chinese, so letters, digits and spaces are dropped. A character with several readings
        // uses its first one. For example, "苹果2" gives readings "ping2" and "guo3", which produce
        // "PG".
        StringBuilder builder = new StringBuilder();
        //分别取出名称中汉字的首字母
        for (int i = 0; i < name.length(); i++) {
            String[] pinyinCodes = PinyinHelper.toHanyuPinyinStringArray(name.charAt(i));
            if (pinyinCodes != null) {
                builder.append(pinyinCodes[0].toUpperCase().charAt(0));
            }
        }
        etPinYin.setText(builder.toString());
    }

    @OnClick(R.id.iv_upload)
    void iv_upload() {
        requestPermission();
    }

    private void requestPermission() {
        //权限申请暂时没有处理
    }

    @OnClick(R.id.tv_goods_category)
    void tv_goods_category() {
        // Choosing an item updates categoryBean, categoryCode and the label together, keeping them
        // consistent for ll_save.
        new SingleChoiceDialog.Builder<GoodsCategoryBean>(this)
                .setTitle("请选择分类")
                .setDataList(goodsCategoryBeans, GoodsCategoryBean::getCategoryName)
                .setOnItemClickListener((dialog, position, item) -> {
                    dialog.dismiss();
                    categoryBean = item;
                    categoryCode = categoryBean.getCategoryCode();
                    tvGoodsCategory.setText(categoryBean.getCategoryName());
                })
                .build()
                .show();
    }

    @OnClick(R.id.iv_scan)
    void iv_scan() {
    }

    @OnClick(R.id.tv_generate_random_code)
    void tv_generate_random_code() {
        // Keeps the last 8 digits of the current time in milliseconds. For example, 1234567890123
        // gives "67890123".
        String currTime = String.valueOf(System.currentTimeMillis());
        etGoodsSerialNum.setText(currTime.substring(currTime.length() - 8));
    }

    @OnClick(R.id.ll_save)
    void ll_save() {
        // Fields are checked in screen order, and only the first empty one is reported. Only
        // emptiness is tested, so the price, stock and sort texts are sent without being parsed.
        if (etGoodsName.length() == 0) {
            ToastUtils.showShort("请输入商品名称");
            return;
        }
        if (etPinYin.length() == 0) {
            ToastUtils.showShort("请输入拼音缩写");
            return;
        }
        if (etGoodsSerialNum.length() == 0) {
            ToastUtils.showShort("请输入商品编码");
            return;
        }
        if (TextUtils.isEmpty(categoryCode)) {
            ToastUtils.showShort("请选择分类");
            return;
        }
        if (etGoodsUnit.length() == 0) {
            ToastUtils.showShort("请输入商品单位");
            return;
        }
        if (etGoodsSalePrice.length() == 0) {
            ToastUtils.showShort("请输入商品售价");
            return;
        }
        if (etGoodsPurchasePrice.length() == 0) {
            ToastUtils.showShort("请输入商品进价");
            return;
        }
        if (etGoodsMemPrice.length() == 0) {
            ToastUtils.showShort("请输入商品会员价");
            return;
        }
        if (etGoodsInventory.length() == 0) {
            ToastUtils.showShort("请输入商品库存");
            return;
        }
        if (etGoodsSortNum.length() == 0) {
            ToastUtils.showShort("请输入排序");
            return;
        }

        // An empty id is sent for new goods. The image is the freshly uploaded URL if there is
        // one, else the edited goods' current image, else empty. categoryBean is non-null here
        // because categoryCode passed its check.
        StoreInfoBean storeInfoBean = StoreHelper.instance(this).getStoreInfo();
        mPresenter.modifyGoodsInfo(storeInfoBean.getMerchantCode()
                , storeInfoBean.getMerchantName()
                , goodsListBean == null ? "" : String.valueOf(goodsListBean.id)
                , goodsSmallImageUrl == null ? (goodsListBean == null ? "" : goodsListBean.smallImg) : goodsSmallImageUrl,
                etGoodsName.getText().toString(), etPinYin.getText().toString(), etGoodsSerialNum.getText().toString(),
                categoryBean.getCategoryName(), categoryBean.getCategoryCode(), etGoodsUnit.getText().toString(),
                etGoodsSalePrice.getText().toString(), etGoodsPurchasePrice.getText().toString(), etGoodsMemPrice.getText().toString(),
                etGoodsInventory.getText().toString(), etGoodsSortNum.getText().toString(),
                swWeighingGoods.isChecked() ? "1" : "0");
    }

    @OnClick(R.id.ll_import)
    void ll_import() {
    }

    @OnClick(R.id.ll_export)
    void ll_export() {
    }

    /**
     * Opens a picker for one image, with camera capture. Its result comes back to onActivityResult
     * under REQUEST_CODE_INVOICE.
     */
    private void startChooseImage() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "cn.lorrilia.aijia.fileprovider", "/aijia/capture_images"))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(REQUEST_CODE_INVOICE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image is handled only on RESULT_OK. Every other combination, including a
        // cancelled pick, goes to the barcode parser.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_INVOICE) {
            if (data != null) {
                List<String> images = Matisse.obtainPathResult(data);
                //图片压缩
                compressImage(requestCode, images);
            }
        } else {
            // parseActivityResult returns null for request codes that are not the scanner's, and
            // getContents is null for a cancelled scan, so only a completed scan overwrites the
            // serial number.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                String contents = result.getContents();
                if (contents != null) {
                    etGoodsSerialNum.setText(contents);
                }
            }
        }
    }

    private void compressImage(int requestCode, List<String> images) {
        // Loading is shown for the whole compression and is hidden on both finish and error.
        new CompressImageUtils(IGoodsActivity.this, IGoodsActivity.this, requestCode, images, new CompressImageUtils.OnCompressImageListener() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFinish(int requestCode, List<File> files) {
                // Only the first compressed file is used. It is previewed from the local file at
                // once while the upload runs, and the URL arrives later in
                // onUploadSmallImageSucceed.
                if (requestCode == REQUEST_CODE_INVOICE && files.size() > 0) {
                    mInvoiceFile = files.get(0);
                    ImageLoader.load(IGoodsActivity.this, mInvoiceFile, ivUpload);
                    mPresenter.uploadImage(mInvoiceFile);
                }
                hideLoading();
            }

            @Override
            public void onError(Throwable t) {
                ToastUtils.showShort("压缩图片失败" + t.getMessage());
                hideLoading();
            }
        });
    }

    @Override
    public void onGetCategoryData(ArrayList<GoodsCategoryBean> goodsCategoryBeans) {
        // Hides both status views, then replaces the list contents in place so the dialog keeps
        // reading the same list object.
        showStatusView(0);
        this.goodsCategoryBeans.clear();
        this.goodsCategoryBeans.addAll(goodsCategoryBeans);
    }


    /**
     * Returns the current and starting category codes as one comma-joined string, for example
     * "C02,C01" after moving goods from C01 to C02. A null code appears as the text "null".
     */
    void setActivityResult() {
        Intent intent = new Intent();
        intent.putExtra("code", this.categoryCode + "," + defaultCategoryCode);
        setResult(RESULT_OK, intent);
        finish();
    }
}
