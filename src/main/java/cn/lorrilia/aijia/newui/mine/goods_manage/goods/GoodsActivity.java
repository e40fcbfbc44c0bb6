/*
 * Edits one merchant product, either a new one placed in a chosen category or an existing one
 * loaded from the server, and submits the whole form through the presenter. Text fields, switches,
 * a main picture, up to six banner and nine detail pictures, and a list of practices are gathered
 * here and sent in one modifyGoodsInfo call on save. Pictures come from two paths: the device
 * gallery, where files are compressed and uploaded before their URLs are added, and a server
 * picture picker, whose URLs are added directly. The shared index field records which picture slot
 * the current pick belongs to. A save success returns the current and starting category codes to
 * the caller and closes the screen.
 */
package cn.lorrilia.aijia.newui.mine.goods_manage.goods;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.adapter.AddPicAdapter;
import cn.lorrilia.aijia.adapter.PracticeAdapter;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.util.ImageHelper;
import cn.lorrilia.aijia.alex.widgets.SingleChoiceDialog;
import cn.lorrilia.aijia.model.MerchantPractice;
import cn.lorrilia.aijia.model.PicBean;
import cn.lorrilia.aijia.model.PicListBean;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.aijia.newui.home.ScanActivity;
import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.aijia.newui.mine.bean.QueryMerchantProductImgResp;
import cn.lorrilia.aijia.newui.mine.goods_manage.PreviewActivity;
import cn.lorrilia.aijia.newui.mine.goods_manage.goods.export.SelectPhotoActivity;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.place_order.bean.AttachFileBean;
import cn.lorrilia.aijia.utils.CompressImageUtils;
import cn.lorrilia.aijia.utils.NumberUtil;
import cn.lorrilia.aijia.utils.PriceUtils;
import cn.lorrilia.aijia.widget.GlideImageLoader;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.utils.ImageLoader;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

import per.goweii.anylayer.AnyLayer;

/**
 * Each presenter callback writes back into the same fields the form reads on save, so the order in
 * which results arrive decides what is submitted.
 */
public class GoodsActivity extends BaseMvpActivity<GoodsPresenter> implements GoodsContract.View {

    private static final String TAG = "GoodsActivity";

    @BindView(R.id.m_pic_iv)
    ImageView mPicIv;
    @BindView(R.id.m_good_name_et)
    EditText mGoodNameEt;
    @BindView(R.id.m_pinyin_et)
    EditText mPinyinEt;
    @BindView(R.id.m_good_num_et)
    TextView mGoodNumEt;

    @BindView(R.id.m_goods_unit_et)
    EditText mGoodsUnitEt;
    @BindView(R.id.m_goods_sku_et)
    EditText mGoodsSkuEt;
    @BindView(R.id.m_selling_price_et)
    EditText mSellingPriceEt;
    @BindView(R.id.m_member_price_et)
    EditText mMemberPriceEt;
    @BindView(R.id.m_purchase_price_et)
    EditText mPurchasePriceEt;
    @BindView(R.id.m_goods_sort_et)
    EditText mGoodsSortEt;
    @BindView(R.id.m_online_name_et)
    EditText mOnlineNameEt;
    @BindView(R.id.m_real_price_et)
    EditText mRealPriceEt;
    @BindView(R.id.m_buy_price_et)
    EditText mBuyPriceEt;
    @BindView(R.id.m_describe_et)
    EditText mDescribeEt;

    @BindView(R.id.m_goods_type_tv)
    TextView mGoodsTypeEt;

    @BindView(R.id.m_scan_iv)
    ImageView mScanIv;
    @BindView(R.id.m_sale_btn)
    SwitchCompat mSaleBtn;
    @BindView(R.id.m_weight_btn)
    SwitchCompat mWeightBtn;

    @BindView(R.id.m_select_banner_tv)
    TextView mSelectBannerTv;
    @BindView(R.id.m_select_detail_tv)
    TextView mSelectDetailTv;
    @BindView(R.id.rv_banner)
    RecyclerView mRvBanner;
    @BindView(R.id.rv_detail)
    RecyclerView mRvDetail;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;

    @BindView(R.id.rvPractice)
    RecyclerView rvPractice;
    /**
     * Practices shown in rvPractice; the same list object goes to the adapter and to
     * modifyGoodsInfo, so adds and removes here are exactly what gets saved.
     */
    private PracticeAdapter practiceAdapter;
    private List<MerchantPractice> practiceList = new ArrayList<>();

    private ImagePicker imagePicker;

    private static final int REQUEST_CODE_INVOICE = 1000;

    /**
     * Items from the last gallery pick, handed back to the picker on the next open and replaced by
     * each new result.
     */
    private ArrayList<ImageItem> images;

    /**
     * Compressed file of the main picture, shown at once in mPicIv and uploaded; its upload fills
     * bigImg and smallImg.
     */
    File mInvoiceFile;

    private static final int REQUEST_CODE_BANNER = 2000;

    private static final int REQUEST_CODE_DETAIL = 3000;

    private static final int REQUEST_CODE_SCAN = 4000;

    //分类集合
    private List<GoodsCategoryBean> goodsCategoryBeans = new ArrayList<>();

    AddPicAdapter bannerAdapter;
    AddPicAdapter detailAdapter;

    /**
     * Grid data for the banner pictures: index 0 always holds the add-button item created in
     * initBannerPic, and each picture follows it.
     */
    List<PicBean> bannerUrl = new ArrayList<>();

    /**
     * Banner URLs without the add-button item, so URL i here matches bannerUrl position i + 1. The
     * six-picture limit is checked against this size.
     */
    List<String> bannerStrList = new ArrayList<>();

    /**
     * Same layout as bannerUrl for detail pictures, with the add-button item at index 0.
     */
    List<PicBean> detailUrl = new ArrayList<>();

    /**
     * Detail URLs parallel to detailUrl minus its first item; the nine-picture limit is checked
     * against this size.
     */
    List<String> detailStrList = new ArrayList<>();

    /**
     * Category sent on save; starts as defaultCategoryCode and changes only through the category
     * dialog.
     */
    private String categoryCode;

    /**
     * Category the screen opened with, kept so setActivityResult can report both the old and the
     * new category.
     */
    private String defaultCategoryCode;

    /**
     * Server id of the product being edited; 0 means a new product and is sent as an empty id.
     */
    private int productId;

    /**
     * Snapshot fields from here to describe are filled from the views only when save is clicked.
     */
    String goodsName;

    String onlineName;

    String pinyin;

    String goodNum;

    String goodsType;

    String goodsUnit;

    String salePrice;

    String realPrice;

    String buyPrice;

    String price;

    String memberPrice;

    String goodsSku;

    String goodsSort;

    String describe;

    /**
     * Main picture URLs sent on save; set by the main picture upload, by a scanned product, or
     * (smallImg only) by the loaded details.
     */
    private String bigImg, smallImg;

    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_load_failed)
    LinearLayout llLoadFailed;

    /**
     * Picture slot of the current gallery pick: 1 main picture, 2 banner, 3 detail. It is set
     * before requestPermission and read again in onActivityResult, in the compression callback and
     * in each upload callback, so the upload result goes to whatever slot index holds when it
     * arrives.
     */
    private int index;

    @BindView(R.id.ll_save)
    LinearLayout llSave;

    private String productCode;

    //扫码查询不到商品时置为1
    private int isCenter = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_goods;
    }

    @Override
    protected void initView() {
        initStatusBar();
        initBannerPic();
        initDetailPic();
        initPractice();
    }

    /**
     * Banner grid is three columns; positions from the adapter count the add-button item at 0, so
     * every lookup into bannerStrList subtracts one.
     */
    private void initBannerPic() {
        bannerUrl.add(new PicBean(1));
        mRvBanner.setLayoutManager(new GridLayoutManager(this, 3));
        bannerAdapter = new AddPicAdapter(bannerUrl);
        mRvBanner.setAdapter(bannerAdapter);
        bannerAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.iv_pic:
                    // Preview opens at position - 1 because the preview list has no add-button
                    // item; tapping the first picture (position 1) opens URL 0.
                    PreviewActivity.start(this, position - 1, (ArrayList<String>) bannerStrList);
                    break;
                case R.id.ll_root:
                    // With six URLs already present the gallery is not opened at all.
                    if (bannerStrList.size() >= 6) {
                        ToastUtils.showLong("最多上传6张图片");
                        return;
                    }
                    index = 2;
                    requestPermission();
                    break;
                case R.id.iv_close:
                    // Removing from both lists keeps the rule that bannerStrList is bannerUrl
                    // minus its first item; removing from only one would shift every later preview
                    // and delete.
                    bannerUrl.remove(position);
                    bannerStrList.remove(position - 1);
                    bannerAdapter.notifyDataSetChanged();
                    break;
            }
        });
    }

    /**
     * Detail grid works like the banner grid with a nine-picture cap and index 3 for the gallery
     * pick.
     */
    private void initDetailPic() {
        detailUrl.add(new PicBean(1));
        mRvDetail.setLayoutManager(new GridLayoutManager(this, 3));
        detailAdapter = new AddPicAdapter(detailUrl);
        mRvDetail.setAdapter(detailAdapter);
        detailAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.iv_pic:
                    PreviewActivity.start(this, position - 1, (ArrayList<String>) detailStrList);
                    break;
                case R.id.ll_root:
                    if (detailStrList.size() >= 9) {
                        ToastUtils.showLong("最多上传9张图片");
                        return;
                    }
                    index = 3;
                    requestPermission();
                    break;
                case R.id.iv_close:
                    detailUrl.remove(position);
                    detailStrList.remove(position - 1);
                    detailAdapter.notifyDataSetChanged();
                    break;
            }
        });
    }


    /**
     * Any child click from the practice adapter deletes the row at that position; the view id is
     * not checked.
     */
    private void initPractice() {
        rvPractice.setLayoutManager(new LinearLayoutManager(this));
        practiceAdapter = new PracticeAdapter();
        rvPractice.setAdapter(practiceAdapter);
        practiceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            practiceList.remove(position);
            practiceAdapter.setNewData(practiceList);
        });
    }

    @Override
    protected void requestData() {

    }

    /**
     * The "category" extra is set when adding a product and the "goods" extra when editing one;
     * with both missing, categoryCode and defaultCategoryCode stay null.
     */
    @Override
    protected void initData() {
        GoodsCategoryBean categoryBean = (GoodsCategoryBean) getIntent().getSerializableExtra("category");
        if (categoryBean != null) {
            mGoodsTypeEt.setText(categoryBean.getCategoryName());
            // Both codes start equal, so a save without a category change returns the same code
            // twice.
            defaultCategoryCode = categoryCode = categoryBean.getCategoryCode();
        }
        GoodsListBean goodsBean = (GoodsListBean) getIntent().getSerializableExtra("goods");
        if (goodsBean != null) {
            // Stock comes from the passed list item only; onDetailsSuccess does not set it again.
            goodsSku = PriceUtils.getDeciaNumber(goodsBean.stock);
            mGoodsSkuEt.setText(goodsSku);
            String merchantCode = StoreHelper.instance(this).getStoreInfo().getMerchantCode();
            productId = goodsBean.id;
            categoryCode = goodsBean.categoryCode;
            productCode = goodsBean.productCode;
            defaultCategoryCode = categoryCode;
            // Details load asynchronously; the form is filled later in onDetailsSuccess.
            mPresenter.getDetails(merchantCode, categoryCode, productCode);
        }
        // Both loads run for new and edited products alike; the unit default applies only while
        // the unit field is empty.
        getVersionCodeData();
        getCategoryData();
    }

    @Override
    protected void initListener() {
        // Typing a selling price copies it into the member, online and buy price fields; clearing
        // the selling price leaves them as they were.
        mSellingPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    mMemberPriceEt.setText(editable.toString());
                    mRealPriceEt.setText(editable.toString());
                    mBuyPriceEt.setText(editable.toString());
                }
            }
        });

        // Every edit of the name rebuilds the pinyin field and, when the name is not empty,
        // overwrites the description with the name.
        mGoodNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // generatePinYin runs on each character change, so any pinyin typed by hand is
                // replaced on the next name edit.
                generatePinYin(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    mDescribeEt.setText(editable.toString());
                }
            }
        });
    }

    @Override
    protected GoodsPresenter bindPresenter() {
        return new GoodsPresenter(this);
    }

    /**
     * The top bar is pushed below the status bar by padding it by the bar height and growing its
     * height by the same amount, so its content keeps its size.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams layoutParams = mLlTop.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, statusBarHeight, 0, 0);
            layoutParams.height = layoutParams.height + statusBarHeight;
        }
    }

    /**
     * Fills the form from the loaded product; a null result leaves the form unchanged.
     */
    @Override
    public void onDetailsSuccess(GoodsListBean goodsListBean) {
        if (goodsListBean != null) {
            showStatusView(0);
            categoryCode = goodsListBean.categoryCode;
            productCode = goodsListBean.productCode;
            defaultCategoryCode = categoryCode;
            smallImg = goodsListBean.smallImg;
            // Setting the name fires the name watcher, which writes pinyin and description; both
            // are written again further down, so those lines must stay after this one.
            mGoodNameEt.setText(goodsListBean.productName);
            mGoodNumEt.setText(goodsListBean.productCode);
            mGoodsTypeEt.setText(goodsListBean.categoryName);
            mGoodsUnitEt.setText(goodsListBean.unit);
            if (!TextUtils.isEmpty(goodsListBean.pinyin)) {
                // A stored pinyin wins; only an empty one is rebuilt from the product name.
                mPinyinEt.setText(goodsListBean.pinyin);
            } else {
                generatePinYin(goodsListBean.productName);
            }
            if (!TextUtils.isEmpty(goodsListBean.smallImg)) {
                ImageHelper.load(mPicIv, goodsListBean.smallImg);
            }
            // Setting the selling price fires its watcher and copies the value into three fields;
            // the member, online and buy prices are set after it so the loaded values replace the
            // copies.
            mSellingPriceEt.setText(String.valueOf(goodsListBean.normalPrice));
            mMemberPriceEt.setText(String.valueOf(goodsListBean.memberPrice));
            mPurchasePriceEt.setText(String.valueOf(goodsListBean.purchasePrice));
            mGoodsSortEt.setText(String.valueOf(goodsListBean.seq));
            mWeightBtn.setChecked(goodsListBean.isWeighSell == 1);
            mSaleBtn.setChecked(goodsListBean.isVisible == 1);
            mDescribeEt.setText(goodsListBean.onlineSaleDesc);
            mOnlineNameEt.setText(goodsListBean.onlineSaleTitle);
            mRealPriceEt.setText(goodsListBean.onlineSalePrice + "");
            mBuyPriceEt.setText(goodsListBean.onlineNormalSalePrice + "");

            // Banner entries with an empty URL are skipped; the rest are appended after the
            // add-button item, keeping both banner lists in step.
            if (goodsListBean.bannerList != null && goodsListBean.bannerList.size() > 0) {
                for (PicListBean picListBean : goodsListBean.bannerList) {
                    if (!StringUtils.isEmpty(picListBean.getUrl())) {
                        bannerStrList.add(picListBean.getUrl());
                        PicBean picBean = new PicBean();
                        picBean.setUrl(picListBean.getUrl());
                        bannerUrl.add(picBean);
                    }
                }
            }

            // Detail entries are appended without an empty-URL check.
            if (goodsListBean.detailList != null && goodsListBean.detailList.size() > 0) {
                for (PicListBean picListBean : goodsListBean.detailList) {
                    detailStrList.add(picListBean.getUrl());
                    PicBean picBean = new PicBean();
                    picBean.setUrl(picListBean.getUrl());
                    detailUrl.add(picBean);
                }
            }

            // Loaded practices are appended to the list the adapter already shows.
            if (goodsListBean.practicesList != null && goodsListBean.practicesList.size() > 0) {
                practiceList.addAll(goodsListBean.practicesList);
                practiceAdapter.setNewData(practiceList);
            }
            // The grids are refreshed once, after all lists are filled.
            bannerAdapter.setNewData(bannerUrl);
            detailAdapter.setNewData(detailUrl);
        }

    }

    @Override
    public void onDetailsFailed() {

    }

    /**
     * A server category list replaces the cached one loaded in getCategoryData and hides any
     * loading or failure view.
     */
    @Override
    public void onGetCategoryData(ArrayList<GoodsCategoryBean> goodsCategoryBeans) {
        showStatusView(0);
        this.goodsCategoryBeans.clear();
        this.goodsCategoryBeans.addAll(goodsCategoryBeans);
    }

    /**
     * Save succeeded: the caller gets the category codes and this screen finishes.
     */
    @Override
    public void onModifySucceed() {
        setActivityResult();
    }

    /**
     * Called once per uploaded file. Slot 1 stores the full and small URLs for the main picture;
     * slots 2 and 3 append one picture to the matching grid, so a pick of three detail files adds
     * three entries as their uploads finish.
     */
    @Override
    public void onUploadSmallImageSucceed(AttachFileBean attachFileBean) {
        if (index == 1) {
            bigImg = attachFileBean.url;
            smallImg = attachFileBean.smallImg;
        } else if (index == 2) {
            PicBean picBean = new PicBean();
            picBean.setUrl(attachFileBean.url);
            bannerUrl.add(picBean);
            bannerStrList.add(attachFileBean.url);
            bannerAdapter.setNewData(bannerUrl);
        } else if (index == 3) {
            PicBean picBean = new PicBean();
            picBean.setUrl(attachFileBean.url);
            detailUrl.add(picBean);
            detailStrList.add(attachFileBean.url);
            detailAdapter.setNewData(detailUrl);
        }

    }

    /**
     * "sale" defaults the unit to 个 and "lunch" to 份. Any other code leaves the field unchanged.
     * A unit that is already filled is kept.
     */
    @Override
    public void onGetVersionCodeSuccess(String versionCode) {
        if (!TextUtils.isEmpty(versionCode) && TextUtils.isEmpty(mGoodsUnitEt.getText())) {
            if (versionCode.equals("sale")) {
                mGoodsUnitEt.setText("个");
            } else if (versionCode.equals("lunch")) {
                mGoodsUnitEt.setText("份");
            }
        }
    }

    /**
     * When the version lookup fails, an empty unit still gets the same default as the "sale" case.
     */
    @Override
    public void onGetVersionCodeFailed() {
        if (TextUtils.isEmpty(mGoodsUnitEt.getText())) {
            mGoodsUnitEt.setText("个");
        }
    }

    /**
     * Fills code, name, selling price and main picture from a scanned product; setting the name
     * and price fires their watchers, so pinyin, description and the three other prices follow.
     */
    @Override
    public void onQueryProductSuccess(GoodsListBean goodsListBean) {
        if (goodsListBean != null) {
            mGoodNumEt.setText(goodsListBean.productCode);
            mGoodNameEt.setText(goodsListBean.productName);
            // The member price of the scanned product is put into the selling price field.
            mSellingPriceEt.setText(String.valueOf(goodsListBean.memberPrice));
            bigImg = goodsListBean.bigImg;
            smallImg = goodsListBean.smallImg;
            ImageHelper.load(mPicIv, goodsListBean.smallImg);
        } else {
            // No product found: isCenter becomes 1 and is sent with the next save; nothing here
            // sets it back to 0.
            isCenter = 1;
            com.hjq.toast.ToastUtils.show("没有商品数据");
        }
    }

    @Override
    public void onQueryProductFailed() {
        // A failed query marks the product the same way as a query with no result.
        isCenter = 1;
    }

    /**
     * Configures the shared gallery picker for this screen: one image, camera allowed, no
     * cropping, and a 280 dp square focus area.
     */
    @Override
    protected void initTitleBar() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(false);
        imagePicker.setShowCamera(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setCrop(false);
        // 280 dp is turned into pixels for the current screen; at a density of 3.0 this gives 840
        // px.
        int focusWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280,
                getResources().getDisplayMetrics());
        int focusHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280,
                getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(focusWidth);
        imagePicker.setFocusHeight(focusHeight);
    }

    /**
     * 0 hides both overlays, 1 shows only the loading view, and any other value shows only the
     * failure view.
     */
    public void showStatusView(int status) {

        llLoadingView.setVisibility(status == 1 ? View.VISIBLE : View.INVISIBLE);
        llLoadFailed.setVisibility(status != 0 && status != 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onLoadDataFailed() {
        showStatusView(2);
    }

    /**
     * One handler for all clickable views bound by id.
     */
    @OnClick({R.id.ll_save, R.id.ll_scan, R.id.m_select_banner_tv, R.id.m_select_detail_tv, R.id
            .m_goods_type_tv, R.id.m_pic_iv, R.id.tv_click_to_retry, R.id.rlGenerate, R.id.tvAddPractice})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_save:
                goodsName = mGoodNameEt.getText().toString();
                onlineName = mOnlineNameEt.getText().toString();
                pinyin = mPinyinEt.getText().toString();
                goodNum = mGoodNumEt.getText().toString();
                goodsUnit = mGoodsUnitEt.getText().toString();
                salePrice = mSellingPriceEt.getText().toString();
                realPrice = mRealPriceEt.getText().toString();
                buyPrice = mBuyPriceEt.getText().toString();
                price = mPurchasePriceEt.getText().toString();
                memberPrice = mMemberPriceEt.getText().toString();
                goodsSku = mGoodsSkuEt.getText().toString();
                goodsType = mGoodsTypeEt.getText().toString();
                goodsSort = mGoodsSortEt.getText().toString();
                describe = mDescribeEt.getText().toString();
                // Checks run in order code, name, selling price, category; the first empty one
                // shows a message and stops the save.
                if (TextUtils.isEmpty(goodNum)) {
                    ToastUtils.showShort("请输入商品编码");
                    return;
                }
                if (TextUtils.isEmpty(goodsName)) {
                    ToastUtils.showShort("请输入商品名称");
                    return;
                }
                if (TextUtils.isEmpty(salePrice)) {
                    ToastUtils.showShort("请输入商品售价");
                    return;
                }
                if (TextUtils.isEmpty(goodsType)) {
                    ToastUtils.showShort("请输入商品分类");
                    return;
                }
                StoreInfoBean storeInfo = StoreHelper.instance(this).getStoreInfo();
                // Switch states are sent as "1" or "0". The picture lists are sent from index 1 so
                // the add-button item is left out; with no pictures, subList(1, 1) is an empty
                // list.
                mPresenter.modifyGoodsInfo(isCenter, storeInfo.getMerchantCode(), storeInfo.getMerchantName(), productId == 0 ? "" : String.valueOf(productId), bigImg, smallImg,
                        goodsName, pinyin, goodNum, goodsType, categoryCode, goodsUnit, salePrice, price,
                        memberPrice, goodsSku, goodsSort, mWeightBtn.isChecked() ? "1" : "0", mSaleBtn
                                .isChecked() ? "1" : "0", onlineName, realPrice, buyPrice, describe, bannerUrl.subList(1, bannerUrl.size()),
                        detailUrl.subList(1, detailUrl.size()), practiceList);
                break;
            case R.id.ll_scan:
                ScanActivity.start(this, "goods", REQUEST_CODE_SCAN);
                break;
            // The dialog lists goodsCategoryBeans; choosing an entry updates only categoryCode and
            // the label, not defaultCategoryCode.
            case R.id.m_goods_type_tv:
                new SingleChoiceDialog.Builder<GoodsCategoryBean>(this)
                        .setTitle("请选择分类")
                        .setDataList(goodsCategoryBeans, GoodsCategoryBean::getCategoryName)
                        .setOnItemClickListener((dialog, data, bean) -> {
                            dialog.dismiss();
                            categoryCode = bean.getCategoryCode();
                            mGoodsTypeEt.setText(bean.getCategoryName());
                        })
                        .build()
                        .show();
                break;
            case R.id.m_pic_iv:
                index = 1;
                requestPermission();
                break;
            // The server picker path checks the count before opening; its returned URLs are added
            // in onActivityResult without the gallery upload step.
            case R.id.m_select_banner_tv:
                if (bannerStrList.size() >= 6) {
                    ToastUtils.showLong("最多上传6张图片");
                    return;
                }
                Intent bannerIntent = new Intent(getApplicationContext(), SelectPhotoActivity.class);
                bannerIntent.putExtra("index", 2);
                startActivityForResult(bannerIntent, REQUEST_CODE_BANNER);
                break;
            case R.id.m_select_detail_tv:
                if (detailStrList.size() >= 9) {
                    ToastUtils.showLong("最多上传9张图片");
                    return;
                }
                Intent detailIntent = new Intent(getApplicationContext(), SelectPhotoActivity.class);
                detailIntent.putExtra("index", 3);
                startActivityForResult(detailIntent, REQUEST_CODE_DETAIL);
                break;
            // Retry shows the loading view and reloads categories, and getCategoryData hides it
            // again at once.
            case R.id.tv_click_to_retry:
                showStatusView(1);
                getCategoryData();
                break;
            // Fills the product code with a generated one.
            case R.id.rlGenerate:
                mGoodNumEt.setText(NumberUtil.generateProductCode());
                break;
            case R.id.tvAddPractice:
                addPracticeDialog();
                break;
        }
    }

    /**
     * The dialog closes only through its cancel button or a valid confirm; back and outside
     * touches are disabled.
     */
    private void addPracticeDialog() {
        AnyLayer.dialog()
                .backgroundDimDefault()
                .cancelableOnClickKeyBack(false)
                .cancelableOnTouchOutside(false)
                .contentView(R.layout.dialog_add_practice)
                .onClickToDismiss(R.id.tv_cancel)
                .onClick((layer, v) -> {
                    EditText etPracticeName = layer.getView(R.id.etPracticeName);
                    EditText etPracticePrice = layer.getView(R.id.etPracticePrice);
                    String practiceName = etPracticeName.getText().toString();
                    String practicePrice = etPracticePrice.getText().toString();
                    if (StringUtils.isEmpty(practiceName)) {
                        ToastUtils.showLong("请输入做法名称");
                        return;
                    }
                    if (StringUtils.isEmpty(practicePrice)) {
                        ToastUtils.showLong("请输入做法价格");
                        return;
                    }
                    MerchantPractice merchantPractice = new MerchantPractice();
                    merchantPractice.setPracticesName(practiceName);
                    // The price text goes straight to Double.parseDouble, so "12.5" becomes 12.5
                    // and text that is not a number throws.
                    merchantPractice.setPrice(Double.parseDouble(practicePrice));
                    // New practices go to the front, so the latest one shows first in the list.
                    practiceList.add(0, merchantPractice);
                    practiceAdapter.setNewData(practiceList);
                    KeyboardUtils.hideSoftInput(this);
                    layer.dismiss();
                }, R.id.tv_confirm)
                .show();
    }

    /**
     * Result arrives in onGetVersionCodeSuccess or onGetVersionCodeFailed and only sets a default
     * unit.
     */
    private void getVersionCodeData() {
        mPresenter.getQueryVersionCode(StoreHelper.instance(this).getStoreInfo().getMerchantCode());
    }

    /**
     * Reads the categories cached by StoreHelper; a null cache leaves the list empty and the
     * category dialog shows no entries.
     */
    private void getCategoryData() {
        showStatusView(0);
        List<GoodsCategoryBean> categoryBeans = StoreHelper.instance(this).getProductCategory();
        goodsCategoryBeans.clear();
        if (categoryBeans != null) goodsCategoryBeans.addAll(categoryBeans);
    }

    /**
     * 生成拼音展示
     */
    void generatePinYin(String string) {
        // For each character, pinyin4j gives its readings, or null for a character it does not
        // treat as Chinese. Only the first letter of the first reading is kept, in upper case, so
        // a three-character Chinese name gives three letters and digits or Latin letters add
        // nothing.
        StringBuilder output = new StringBuilder();
        for (int i = 0; i < string.length(); i++) {
            String[] pinyinStringArray = PinyinHelper.toHanyuPinyinStringArray(string.charAt(i));
            if (pinyinStringArray != null) {
                output.append(pinyinStringArray[0].toUpperCase().charAt(0));
            }
        }
        mPinyinEt.setText(output.toString());
    }

    /**
     * Both storage permissions must be granted before the gallery opens; if any is denied a
     * message is shown and index keeps its value.
     */
    private void requestPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                        scope.showRequestReasonDialog(deniedList,
                                "媒体权限使用说明：\n用于获取手机的照片，文件等场景", "我已明白"))
                .request((allGranted, grantedList, deniedList) -> {
                    if (!allGranted) {
                        ToastUtils.showLong("没有申请权限，请手动打开对应权限");
                    } else {
                        startChooseImage();
                    }
                });
    }

    /**
     * Opens the gallery with the previous pick so the picker can show it; its result comes back
     * under REQUEST_CODE_INVOICE.
     */
    private void startChooseImage() {
        Intent intent = new Intent();
        intent.setClass(this, ImageGridActivity.class);
        intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
        startActivityForResult(intent, REQUEST_CODE_INVOICE);
    }


    /**
     * resultCode is not read; each branch acts only on request code and the presence of data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker paths are collected and compressed; the same call is made for all three slots
        // because the slot is read again when compression finishes.
        if (requestCode == REQUEST_CODE_INVOICE && data != null) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

            List<String> pathList = new ArrayList<>();
            if (images != null && images.size() > 0) {
                for (ImageItem imageItem : images) {
                    pathList.add(imageItem.path);
                }
            }
            if (index == 1) {
                compressImage(requestCode, pathList);
            } else if (index == 2) {
                compressImage(requestCode, pathList);
            } else if (index == 3) {
                compressImage(requestCode, pathList);
            }
        } else if (requestCode == REQUEST_CODE_SCAN && data != null) {
            String url = data.getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                mGoodNumEt.setText(url);
                mPresenter.getQueryProductData(url);
            }
        } else if (requestCode == REQUEST_CODE_BANNER) {
            if (data != null) {
                List<QueryMerchantProductImgResp> respList = (List<QueryMerchantProductImgResp>) data
                        .getSerializableExtra("data");
                for (QueryMerchantProductImgResp queryMerchantProductImgResp : respList) {
                    bannerStrList.add(queryMerchantProductImgResp.url);
                    PicBean picBean = new PicBean();
                    picBean.setUrl(queryMerchantProductImgResp.url);
                    bannerUrl.add(picBean);
                }
                bannerAdapter.setNewData(bannerUrl);
            }

        } else if (requestCode == REQUEST_CODE_DETAIL && data != null) {
            List<QueryMerchantProductImgResp> respList = (List<QueryMerchantProductImgResp>) data
                    .getSerializableExtra("data");
            for (QueryMerchantProductImgResp queryMerchantProductImgResp : respList) {
                detailStrList.add(queryMerchantProductImgResp.url);
                PicBean picBean = new PicBean();
                picBean.setUrl(queryMerchantProductImgResp.url);
                detailUrl.add(picBean);
            }
            detailAdapter.setNewData(detailUrl);
        }
    }

    /**
     * Compression reports start, finish or error; the loading view is hidden in both the finish
     * and the error callbacks.
     */
    private void compressImage(final int requestCode, List<String> pathList) {
        new CompressImageUtils(this, this, requestCode,
                pathList, new CompressImageUtils.OnCompressImageListener() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFinish(int requestCode, List<File> files) {
                // Only gallery picks are acted on; an empty file list uploads nothing.
                if (requestCode == REQUEST_CODE_INVOICE) {
                    if (files.size() > 0) {
                        // Slot 1 uses only the first file and shows it locally before its upload
                        // returns.
                        if (index == 1) {
                            mInvoiceFile = files.get(0);
                            ImageLoader.load(GoodsActivity.this, mInvoiceFile, mPicIv);
                            mPresenter.uploadImage(mInvoiceFile);
                        } else if (index == 2) {
                            // Each file is uploaded separately, and each success adds one banner
                            // entry in onUploadSmallImageSucceed.
                            for (int i = 0; i < files.size(); i++) {
                                mPresenter.uploadImage(files.get(i));
                            }

                        } else if (index == 3) {
                            for (int i = 0; i < files.size(); i++) {
                                mPresenter.uploadImage(files.get(i));
                            }
                        }
                    }
                }
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort("压缩图片失败" + e.getMessage());
                hideLoading();
            }
        });
    }

    /**
     * Returns both codes joined by a comma; a product moved from "c1" to "c2" returns "c2,c1".
     */
    void setActivityResult() {
        Intent intent = new Intent();
        intent.putExtra("code", categoryCode + ',' + defaultCategoryCode);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Opens the screen to add a product in the given category.
     */
    public static void startActivityForResult(Activity activity, GoodsCategoryBean categoryBean, int requestCode) {
        Intent intent = new Intent(activity, GoodsActivity.class);
        intent.putExtra("category", categoryBean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen to edit the given product.
     */
    public static void startActivityForResult(Activity activity, GoodsListBean goodsBean, int requestCode) {
        Intent intent = new Intent(activity, GoodsActivity.class);
        intent.putExtra("goods", goodsBean);
        activity.startActivityForResult(intent, requestCode);
    }


}
