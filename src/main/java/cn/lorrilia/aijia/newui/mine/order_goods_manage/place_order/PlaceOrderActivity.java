/*
 * Runs the screen for placing a stock purchase order: it flattens the goods from the intent's
 * "mMap" extra (kept in Global.mMap) to show a price total and item count, and adds any typed
 * other fee to the payable amount. It also lets the user attach up to five photos. Picking goes
 * requestPermission, then startChooseImage, then onActivityResult, then compressImage, which hands
 * each compressed file to the presenter's uploadImage; URLs arriving in onUploadSmallImageSucceed
 * are appended to the grid lists. Confirming gathers the labels, the presenter's imageUrl list and
 * Global.orderItemList into one placeOrder call, and onPlaceOrder clears Global.orderItemList
 * before opening OrderGoodsManageActivity.
 */
package cn.lorrilia.aijia.newui.mine.order_goods_manage.place_order;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.adapter.ChoosePicAdapter;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.widgets.GeneralDialog;
import cn.lorrilia.aijia.global.Global;
import cn.lorrilia.aijia.model.PicListBean;
import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.OrderGoodsManageActivity;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.already_choose.AlreadyChooseActivity;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.place_order.bean.AttachFileBean;
import cn.lorrilia.aijia.utils.CommonUtils;
import cn.lorrilia.aijia.utils.CompressImageUtils;
import cn.lorrilia.aijia.utils.Glide4Engine;
import cn.lorrilia.aijia.utils.Utils;
import cn.lorrilia.aijia.widget.GridViewForScrollView;
import cn.lorrilia.baselibrary.base.BaseMvpActivity;
import cn.lorrilia.baselibrary.model.net.ResultBean;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 进货单下单
 */
public class PlaceOrderActivity extends BaseMvpActivity<PlaceOrderPresenter> implements PlaceOrderContract.View {
    private static final String TAG = "PlaceOrderActivity";
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.date_and_dealer_ll)
    LinearLayout mDateAndDealerLl;
    @BindView(R.id.supplier_tv)
    TextView mSupplierTv;
    @BindView(R.id.order_date_tv)
    TextView mOrderDateTv;
    @BindView(R.id.other_fee_et)
    TextView mOtherFeeEt;
    @BindView(R.id.order_number_tv)
    TextView mOrderNumberTv;
    @BindView(R.id.m_pic_gv)
    GridViewForScrollView mPicGv;
    @BindView(R.id.already_choose_price_tv)
    TextView mAlreadyChoosePriceTv;
    @BindView(R.id.amounts_payable_tv)
    TextView mAmountsPayableTv;
    @BindView(R.id.already_choose_count_tv)
    TextView mAlreadyChooseCountTv;
    @BindView(R.id.order_dealer_tv)
    TextView mOrderDealerTv;
    @BindView(R.id.account_tv)
    TextView mAccountTv;
    @BindView(R.id.m_edit_et)
    EditText mEditEt;
    @BindView(R.id.more_func_ll)
    LinearLayout mMoreFuncLl;
    @BindView(R.id.more_func_rl)
    RelativeLayout mMoreFuncRl;
    @BindView(R.id.order_number_back_iv)
    ImageView mOrderNumberBackIv;
    /**
     * Photo grid adapter, capped at 5 in initView; its listener passes "choose" when the user
     * wants to pick and any other action to remove the item at a position.
     */
    private ChoosePicAdapter choosePicAdapter;
    /**
     * Toggled by the order_number_rl click; true means the date and dealer row is visible and the
     * arrow points down.
     */
    private boolean isShow = false;//默认时不显示下面的日期和下单人这一栏
    /**
     * Request code for the Matisse picker; onActivityResult and the compress callback only process
     * results carrying it.
     */
    private int REQUEST_CODE_INVOICE = 1000;
    /**
     * bannerUrl and banners grow together, one entry per uploaded URL; banners is the list handed
     * to the adapter. Both are emptied whenever a new pick starts.
     */
    List<PicListBean> bannerUrl = new ArrayList<>();
    List<String> banners = new ArrayList<>();
    /**
     * Overwritten once per compressed file in the loop, so after uploading it holds only the last
     * file.
     */
    File mInvoiceFile;//商品图片
    /**
     * Local paths from the latest pick; null until the first result, and requestPlaceOrder builds
     * attachments only when it is non-null.
     */
    List<String> pathList;
    /**
     * Reset to 0, 2 and 5 before each pick; count is the limit passed to maxSelectable.
     */
    int num = 0;
    int index;
    int count;
    /**
     * Computed once in initView and never changed afterward; the other-fee watcher adds to it
     * rather than updating it.
     */
    private double totalFee = 0d;//物品的总价格合计
    /**
     * Flat list of every GoodsListBean across all Global.mMap values, used for the total and the
     * count label.
     */
    private List<GoodsListBean> mValue = new ArrayList<>();


    /**
     * Wraps the URL in a PicListBean for bannerUrl, appends the raw URL to banners, then gives
     * banners to the adapter, so the grid lists uploaded URLs.
     */
    @Override
    public void onUploadSmallImageSucceed(String url) {
        PicListBean picListBean = new PicListBean();
        picListBean.setUrl(url);
        bannerUrl.add(picListBean);
        banners.add(url);
        choosePicAdapter.setList(banners);
        choosePicAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_place_order;
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initView() {
        initStatusBar();
        // Both labels show the same stored phone number; a null phone blanks both.
        if (StoreHelper.instance(getApplicationContext()).getPhone() != null)
        {
            mOrderDealerTv.setText(StoreHelper.instance(getApplicationContext()).getPhone());//下单人手机号码
            mAccountTv.setText(StoreHelper.instance(getApplicationContext()).getPhone());//进货账号 就是手机号码
        }else {
            mOrderDealerTv.setText("");
            mAccountTv.setText("");
        }
        // Replaces the shared map with the intent extra, which is null when the extra is absent;
        // the cast is unchecked.
        Global.mMap = (Map) getIntent().getSerializableExtra("mMap");
        String businessDate = getIntent().getStringExtra("businessDate");
        // A null or empty date falls back to the current time in the same pattern that the date
        // picker in OnViewClicked parses back.
        if (businessDate == null || businessDate.equals("")) {
            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            mOrderDateTv.setText(format.format(date));//下单日期
        } else {
            mOrderDateTv.setText(businessDate);
        }

        // Example: lists [10.5] and [20, 5] give mValue of size 3 and totalFee 35.5, shown as
        // "¥35.50". Each entry adds its normalPrice once, whatever its alreadyChooseNumber.
        if (Global.mMap != null && Global.mMap.size() != 0) {
            for (List<GoodsListBean> mList : Global.mMap.values()) {
                mValue.addAll(mList);
            }
            for (GoodsListBean goodsListBean : mValue) {
                totalFee += goodsListBean.normalPrice;
            }
        }
        // The payable amount starts equal to the goods total because the other-fee field starts
        // empty; the watcher below recomputes it on every edit.
        mAlreadyChoosePriceTv.setText("¥" + Utils.setFormat("0.00", String.valueOf(totalFee)));//已选宝贝价格合计
        mAmountsPayableTv.setText("¥" + Utils.setFormat("0.00", String.valueOf(totalFee)));//应付款

        // mValue is created with the field, so only the empty case reaches the else branch.
        if (mValue != null && mValue.size() > 0) {
            mAlreadyChooseCountTv.setText("共" + mValue.size() + "件");//已选宝贝数量
        } else {
            mAlreadyChooseCountTv.setText("共0件");
        }

        choosePicAdapter = new ChoosePicAdapter(this);
        choosePicAdapter.setCount(5);
        choosePicAdapter.setChoiceListener((position, action) -> {
            // Clearing both lists makes a new pick replace earlier photos instead of adding to
            // them.
            if (action.equals("choose")) {
                if (bannerUrl != null) {
                    bannerUrl.clear();
                }
                if (banners != null) {
                    banners.clear();
                }
                // count is the pick limit, matching the adapter cap set above.
                count = 5;
                index = 2;
                num = 0;
                requestPermission();
            } else {
                // Each list is bounds-checked on its own because the lists can differ in length,
                // for example local paths shown before their uploads finish.
                if (position < banners.size()) {
                    banners.remove(position);
                }
                if (position < bannerUrl.size()) {
                    bannerUrl.remove(position);
                }
                // Removing from the presenter's imageUrl as well keeps the attachments sent by
                // requestPlaceOrder in line with the grid.
                if (position < mPresenter.imageUrl.size()) {
                    mPresenter.imageUrl.remove(position);
                }
            }

        });
        mPicGv.setAdapter(choosePicAdapter);
        //给其他费用添加内容改变的监听
        mOtherFeeEt.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start,  int before,  int count) {

            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count,  int after) {

            }
            // Text that is blank, blank after trimming, or not a number counts as 0
            // (parseDouble("") throws as well). Example: totalFee 35.5 with "4.5" shows "¥40.00";
            // with "abc" it shows "¥35.50".
            public void afterTextChanged(Editable s) {
                double other_fee = 0d;
                if (s != null && !s.toString().equals("")) {
                    String other = s.toString().trim();
                    try {
                        other_fee = Double.parseDouble(other);
                    } catch (NumberFormatException e) {
                        other_fee = 0d;
                    }
                }
                mAmountsPayableTv.setText("¥" + Utils.setFormat("0.00", String.valueOf(other_fee + totalFee)));//应付款
             }
        });

    }
    /**
     * Requests storage and camera together; only when all three are granted does the picker open.
     * Any denial shows a toast and finishes the screen, dropping what was entered.
     */
    private void requestPermission(){
        PermissionX.init(PlaceOrderActivity.this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                 .onExplainRequestReason((scope, deniedList, beforeRequest) -> scope.showRequestReasonDialog(deniedList,"相机权限使用说明：用于扫描二维码、条形码等场景","我已明白。\n" +
                        "存储权限：用于获取手机相册"))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        startChooseImage();
                    } else {
                        ToastUtils.showLong("你没有申请权限，如要使用此功能，请去设置中手动打开对应的权限");
                        finish();
                    }
                });
    }
    /**
     * Camera captures are written through the cn.lorrilia.aijia.fileprovider authority. The result
     * comes back to onActivityResult under REQUEST_CODE_INVOICE.
     */
    private void startChooseImage() {
        // Camera capture is offered alongside the gallery; the limit comes from count, and only
        // image MIME types are listed.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "cn.lorrilia.aijia.fileprovider", "/aijia/capture_images"))
                .maxSelectable(count)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .forResult(REQUEST_CODE_INVOICE);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Both values are read from Global, so they show whatever earlier screens stored there.
        mOrderNumberTv.setText(Global.orderNumber);//下单编号
        mSupplierTv.setText(Global.agentName);//供货商
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected PlaceOrderPresenter bindPresenter() {
        return new PlaceOrderPresenter(this);
    }

    /**
     * On API 21 and above it pads the top bar by the status bar height and grows its layout height
     * by the same amount, so the bar's content starts below the status bar.
     */
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams params = mLlTop.getLayoutParams();
            int statusBarHeight = BarUtils.getStatusBarHeight();
            mLlTop.setPadding(0, statusBarHeight, 0, 0);
            params.height += statusBarHeight;
        }
    }


    /**
     * All six clickable ids bound for this activity are routed here.
     */
    @OnClick({R.id.back_iv, R.id.order_number_rl, R.id.order_date_tv, R.id.confirm_place_order_btn, R.id.already_choose_rl, R.id.more_func_rl})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.already_choose_rl://已选宝贝
                // Passes the shared map back and finishes, so returning to this screen rebuilds it
                // and recomputes the totals.
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), AlreadyChooseActivity.class);
                intent.putExtra("mMap", (Serializable) Global.mMap);
                startActivity(intent);
                finish();
                break;
            case R.id.back_iv://返回
                showPromptDialog();
                break;
            case R.id.confirm_place_order_btn://确认下单
                requestPlaceOrder();
                break;
            case R.id.more_func_rl://更多备注信息
                // One-way: the "more" row is hidden and the remark and photo section is shown, and
                // nothing here reverses it.
                hideMoreFuncRl();
                showPicAndRemark();
                break;
            case R.id.order_date_tv://下单日期
                // All six date-time fields are selectable. The picker is preset by parsing the
                // label with the same pattern it writes, so the label must stay in that format.
                TimePickerView pvTime = new TimePickerView.Builder(this, (date, v1) -> {
                    String day = CommonUtils.getDate(date, "yyyy-MM-dd HH:mm:ss");
                    mOrderDateTv.setText(day);
                })
                        .setType(new boolean[]{true, true, true, true, true, true})
                        .build();
                pvTime.setDate(CommonUtils.stringToDate(mOrderDateTv.getText().toString(), "yyyy-MM-dd HH:mm:ss"));
                pvTime.show(); //弹出时间选择器
                break;
            case R.id.order_number_rl://订单编号
                // The assignment flips isShow and then tests its new value: the first click makes
                // it true, which shows the row and the down arrow.
                if (isShow = !isShow) {//改变其箭头状态
                    mDateAndDealerLl.setVisibility(View.VISIBLE);
                    mOrderNumberBackIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_arrow_black_down));
                } else {
                    mDateAndDealerLl.setVisibility(View.GONE);
                    mOrderNumberBackIv.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_black_right_arrow));
                }
                break;
        }
    }


    /**
     * 显示备注信息
     */
    private void showPicAndRemark() {
        mMoreFuncLl.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏更多的按钮
     */
    private void hideMoreFuncRl() {
        mMoreFuncRl.setVisibility(View.GONE);
    }


    private void requestPlaceOrder() {
        String orderNumber = mOrderNumberTv.getText().toString().trim();
        String orderDate = mOrderDateTv.getText().toString().trim();
        String orderDealer = mOrderDealerTv.getText().toString().trim();
        String supplier = mSupplierTv.getText().toString().trim();
        // The goods sent come from Global.orderItemList; this local name shadows the mValue field
        // that was built from Global.mMap.
        List<GoodsListBean> mValue = Global.orderItemList;
        String otherFee = mOtherFeeEt.getText().toString().trim();
        // substring(1) drops the "¥" that initView and the watcher always prepend; for example,
        // "¥40.00" becomes "40.00".
        String amountsPayable = mAmountsPayableTv.getText().toString().trim().substring(1);
        String remark = mEditEt.getText().toString().trim();
        String account = mAccountTv.getText().toString().trim();//进货账号
        ArrayList<AttachFileBean> mAttachFileList = new ArrayList<>();
        // One attachment is built for each URL in the presenter's imageUrl, but only once a pick
        // has happened. Each is stamped with the merchant, agent, order number and the current
        // time.
        if (pathList != null) {
            for (String mPath : ((PlaceOrderPresenter) (mPresenter)).imageUrl) {
                AttachFileBean attachFileBean = new AttachFileBean();
                attachFileBean.merchantCode = StoreHelper.instance(getApplicationContext()).getStoreInfo().getMerchantCode();
                attachFileBean.merchantName = StoreHelper.instance(getApplicationContext()).getStoreInfo().getMerchantName();
                attachFileBean.agentCode = Global.agentCode;
                attachFileBean.agentName = Global.agentName;
                attachFileBean.filePath = mPath;//已上传图片的地址
                attachFileBean.orderNumber = Global.orderNumber;
                Date date = new Date();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String dataString = format.format(date);
                attachFileBean.uploadDt = dataString;
                mAttachFileList.add(attachFileBean);
            }
        }
        // The item count sums alreadyChooseNumber; for example, items with 3 and 2 send "5".
        int totalProductCount = 0;//计算宝贝的总件数
        for (GoodsListBean goodsListBean : Global.orderItemList) {
            totalProductCount += goodsListBean.alreadyChooseNumber;
        }

        String merchantCode = StoreHelper.instance(getApplicationContext()).getStoreInfo().getMerchantCode();
        String merchantName = StoreHelper.instance(getApplicationContext()).getStoreInfo().getMerchantName();
        ((PlaceOrderPresenter) (mPresenter)).placeOrder(merchantCode,merchantName,Global.agentCode,orderNumber,orderDate, orderDealer, supplier, mValue, totalProductCount + "", otherFee, amountsPayable, mAttachFileList, remark, account);
    }

    /**
     * 下单成功
     */

    @Override
    public void onPlaceOrder(ResultBean responseBean) {
        // Clearing the shared list means the next order starts with no goods before the manage
        // screen opens and this one finishes.
        ToastUtils.showShort("下单成功");
        Global.orderItemList.clear();
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), OrderGoodsManageActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoadDataFailed() {

    }

    @Override
    public void getDataFailed() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the grid and every list unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_INVOICE && data != null) {
                // The grid shows the local paths at once; compression and upload then start from a
                // second read of the same result intent.
                pathList = Matisse.obtainPathResult(data);

                choosePicAdapter.setItems(pathList);
                choosePicAdapter.notifyDataSetChanged();

               compressImage(requestCode, Matisse.obtainPathResult(data));
            }
        }
    }
    /**
     * 压缩图片
     */
    private void compressImage(int requestCode, List<String> path) {
        // Compression runs through CompressImageUtils, which reports back through onStart,
        // onFinish or onError; onStart shows the loading indicator.
        new CompressImageUtils(PlaceOrderActivity.this, this, requestCode, path, new CompressImageUtils.OnCompressImageListener() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFinish(int requestCode, List<File> fileList) {
               // The presenter's URL list is cleared even when the request code does not match or
               // no files came back, so stale uploads are never sent.
               mPresenter.imageUrl.clear();
                if (requestCode == REQUEST_CODE_INVOICE && fileList.size() > 0) {
                    for (int i = 0; i < fileList.size(); i++) {
                      mInvoiceFile = fileList.get(i);
                        mPresenter.uploadImage(mInvoiceFile);
                    }

                }
                hideLoading();


            }

            @Override
            public void onError(Throwable e) {
                // On failure no upload starts; the toast includes the exception message.
                hideLoading();
                ToastUtils.showShort("压缩图片失败"+e.getMessage());
            }
        });


    }




    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the screen only closes through the dialog's
        // exit button.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showPromptDialog();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出前提示
     */
    public void showPromptDialog() {
        // The negative button is the exit and the positive one only dismisses. Exiting clears
        // Global.orderItemList and, if present, Global.mMap, so the selection is discarded.
        GeneralDialog.Builder builder=   new GeneralDialog.Builder(this)
                .setTitleText("温馨提示")
                .setContentText(String.format("即将退出新增进货单，您的数据未保存，是否确认退出"))
                .setNegativeButton("确认退出", new GeneralDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        Global.orderItemList.clear();
                        if (Global.mMap != null) {
                            Global.mMap.clear();
                        }
                        finish();
                    }
                })
                .setPositiveButton("继续结算", new GeneralDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
        builder.build().show();
    }

}
