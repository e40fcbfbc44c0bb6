/*
 * Shows a grid of picked images that ends with an add tile. The user can add or replace images
 * through the Matisse picker; the files are compressed with Luban, and the current file list goes
 * to a host activity that implements ImageChooseListener. newInstance arguments set the column
 * count, the image limit and whether deletion is allowed. onViewCreated reads these before
 * building the grid, so initField must precede initData, and initData must precede initListener.
 * Items of type 0 are the add tile and items of type 1 hold a file. mData backs the adapter, and
 * mImageFiles is rebuilt from it before each callback.
 */
package cn.lorrilia.aijia.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.model.UploadImageBean;
import cn.lorrilia.aijia.utils.CommonUtils;
import cn.lorrilia.aijia.utils.Glide4Engine;
import cn.lorrilia.baselibrary.adapter.CommonBaseAdapter;
import cn.lorrilia.baselibrary.base.BaseMvpFragment;
import cn.lorrilia.baselibrary.utils.ImageLoader;
import cn.lorrilia.baselibrary.widget.GridInsetDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import top.zibin.luban.Luban;

public class UploadImageFragment extends BaseMvpFragment<UploadImagePresenter> implements UploadImageContract.View {

    /**
     * Request codes travel through the picker result into onActivityResult and then
     * compressImages, where they decide between appending new tiles and replacing one.
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE_ADD = 1;
    private static final int REQUEST_CODE_CHOOSE_IMAGE_REPLACE = 2;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private CommonBaseAdapter<UploadImageBean> mAdapter;
    /**
     * The backing list given to mAdapter. addImages reads data.size() right after adapter add and
     * remove calls, relying on both working on this same list.
     */
    private List<UploadImageBean> mData;

    private ImageChooseListener mImageChooseListener;

    /**
     * Files of all type 1 items in grid order; the same list is cleared and refilled before each
     * callback.
     */
    private List<File> mImageFiles;
    /**
     * Holds the compression subscriptions so onDestroyView can dispose any that are still running.
     */
    private final CompositeDisposable mCompressDisposables = new CompositeDisposable();
    /**
     * Index of the tile being replaced; set on tap and read when the compressed file arrives.
     */
    private int mCurrImagePosition = 0;
    private int mSpanCount = 3;
    /**
     * Limit on image tiles; the add tile comes on top, so the grid holds at most mMaxImageCount +
     * 1 items.
     */
    private int mMaxImageCount = 9;
    @Override
    protected int bindLayout() {
        return R.layout.recycler_view_layout;
    }

    public static UploadImageFragment newInstance(int spanCount, int maxCount, boolean isCanDelete) {
        Bundle bundle = new Bundle();
        bundle.putInt("SpanCount", spanCount);
        bundle.putInt("MaxImageCount", maxCount);
        bundle.putBoolean("isCanDelete",isCanDelete);
        UploadImageFragment fragment = new UploadImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ImageChooseListener) {
            mImageChooseListener = (ImageChooseListener) context;
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected UploadImagePresenter bindPresenter() {
        return new UploadImagePresenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initField();
        initData();
        initListener();
    }

    private void initField() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mSpanCount = arguments.getInt("SpanCount", 3);
            mMaxImageCount = arguments.getInt("MaxImageCount", 9);
            // Each default applies only when its key is absent from the arguments.
            isCanDelete = arguments.getBoolean("isCanDelete", true);
        }
    }

    /**
     * When false, a long press never shows a tile's delete icon.
     */
    private boolean isCanDelete = true;

    @Override
    protected void initListener() {
        // 单击监听
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            UploadImageBean bean = mData.get(position);
            // A tap on a tile that shows its delete icon only hides the icon and does nothing
            // else.
            if (bean.isDeleting()){
                bean.setDeleting(false);
                mAdapter.notifyItemChanged(position);
                return;
            }
            // For the add tile, the picker limit is the number of free slots, because mData
            // includes the add tile. Example: with a limit of 9, four images plus the add tile
            // make 5 items, so 9 + 1 - 5 = 5. Replacing asks for exactly one image and remembers
            // the position.
            if (bean.getType() == 0) {
                // 添加状态
                requestPermission(REQUEST_CODE_CHOOSE_IMAGE_ADD,mMaxImageCount + 1 - mData.size());
            } else {
                // 选择图片替换
                mCurrImagePosition = position;

                // 请求权限
                requestPermission(REQUEST_CODE_CHOOSE_IMAGE_REPLACE, 1);

            }
        });
        // 长按监听
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // requireNonNull throws if the position has no item.
                UploadImageBean item = mAdapter.getItem(position);
                Objects.requireNonNull(item);

                // The add tile never enters delete mode. Every branch returns true, which consumes
                // the long press.
                if (item.getType() == 0){
                    // 无删除功能
                    return true;
                }else{
                    // 是否可删除
                    if (!isCanDelete) return true;
                    // 设置
                    UploadImageBean bean = mAdapter.getItem(position);
                    Objects.requireNonNull(bean).setDeleting(true);
                    mAdapter.notifyItemChanged(position);
                }
                return true;
            }
        });

        // item 中要单击的控件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // iv_delete is the only child view registered in convert, so this handler removes
                // the tapped tile and then reports the shorter list.
                mAdapter.remove(position);
                if (mImageChooseListener != null) {
                    generateImageFiles();
                    mImageChooseListener.onImageChoose(mImageFiles);
                }

                // 没有加号图片了（空或已满时被删）就补一个
                if (mAdapter.getData().size() == 0 || mAdapter.getData().get(mAdapter.getData().size() - 1).getType() == 1) {
                    // Example: with a limit of 9 and nine images, the grid has no add tile.
                    // Deleting one leaves eight images whose last item is type 1, so the add tile
                    // is appended again.
                    mAdapter.addData(new UploadImageBean(R.drawable.gray_add_image_bg, 0));
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the grid unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 选中完成
                case REQUEST_CODE_CHOOSE_IMAGE_ADD:
                    if (data != null) {
                        // obtainPathResult returns the local paths of the selected images, which
                        // are compressed before use.
                        compressImages(REQUEST_CODE_CHOOSE_IMAGE_ADD,Matisse.obtainPathResult(data));
                    }
                    break;
                case REQUEST_CODE_CHOOSE_IMAGE_REPLACE:
                    if (data != null) {
                        compressImages(REQUEST_CODE_CHOOSE_IMAGE_REPLACE,Matisse.obtainPathResult(data));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing here means no compression result reaches the adapter after the view is gone.
        mCompressDisposables.clear();
        super.onDestroyView();
    }

    /**
     * The whole path list is one item, so Luban compresses all files on the IO thread into
     * CommonUtils.getImagePath(), and onNext then runs once on the main thread. A loading dialog
     * is shown on subscribe and hidden on error or on completion.
     */
    private void compressImages(int code,List<String> paths) {
        Observable.just(paths)
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(List<String> list) throws Exception {
                        return Luban.with(getContext())
                                .load(list)
                                .setTargetDir(CommonUtils.getImagePath())
                                .get();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // 加载中弹窗
                        showLoading();
                    }
                })
                .subscribe(new Observer<List<File>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mCompressDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(List<File> files) {

                        // code comes from the request that opened the picker and chooses replace
                        // or append.
                        switch (code) {
                            case REQUEST_CODE_CHOOSE_IMAGE_REPLACE:
                                replaceImage(files,mData,mCurrImagePosition,mAdapter);
                                break;
                            case REQUEST_CODE_CHOOSE_IMAGE_ADD:
                                addImages(files,mAdapter,mData);
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        hideLoading();
                        // The toast adds the exception message to a fixed failure text.
                        ToastUtils.show("压缩图片失败" + throwable.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    private void replaceImage(List<File> files,List<UploadImageBean> data, int currImagePosition, CommonBaseAdapter<UploadImageBean> adapter) {

        if (files != null) {
            // Only the first file is used, matching the picker limit of one for replacement. The
            // tile count stays the same.
            data.get(currImagePosition).setFile(files.get(0));
            adapter.notifyItemChanged(currImagePosition);
            if (mImageChooseListener != null) {
                generateImageFiles();
                mImageChooseListener.onImageChoose(mImageFiles);
            }
        }
    }

    private void addImages(List<File> files,CommonBaseAdapter<UploadImageBean> adapter, List<UploadImageBean> data) {
        if (files != null) {
            List<UploadImageBean> list = new ArrayList<>();
            for (File file : files) {
                list.add(new UploadImageBean(file, 1));
            }
            // New tiles go in front of the add tile at index size - 1. Example: with a limit of 9,
            // five items plus five picks make 10 items; 10 >= 10, so the trailing add tile is
            // removed, leaving nine images.
            adapter.addData(data.size() - 1, list);
            if (data.size() >= mMaxImageCount + 1) {
                adapter.remove(data.size() - 1);
            }
            if (mImageChooseListener != null) {
                generateImageFiles();
                mImageChooseListener.onImageChoose(mImageFiles);
            }
        }
    }

    /**
     * 对外提供选择图片后回调结果
     */
    public interface ImageChooseListener {

        void onImageChoose(List<File> files);

    }

    /**
     * Reads the adapter's current items and skips the add tile, so the host receives only real
     * files in grid order.
     */
    private void generateImageFiles() {
        mImageFiles.clear();
        for (UploadImageBean bean : mAdapter.getData()) {
            if (bean.getType() == 1) {
                mImageFiles.add(bean.getFile());
            }
        }
    }

    /**
     * Opens the picker for images only, with camera capture, a visible selection count and at most
     * maxCount picks. The result returns to onActivityResult under requestCode.
     */
    private void startChooseImage(int requestCode,int maxCount) {
        Matisse.from(UploadImageFragment.this)                     // 开启
                .choose(MimeType.ofImage())                        // 选图片类型
                .countable(true)                                   // 显示选择图片的数量
                .showSingleMediaType(true)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "cn.lorrilia.aijia.fileprovider", "/aijia/capture_images"))
                .maxSelectable(maxCount)                           // 可选数量
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)                             // 图片显示比例
                .imageEngine(new Glide4Engine())                   // 存在图片加载需求
                .forResult(requestCode);
    }

    /**
     * Opens the picker directly, passing on both the request code and the limit.
     */
    private void requestPermission(int requestCode,int imageCount) {
        startChooseImage(requestCode, imageCount);
    }

    @Override
    protected void initData() {
        // The grid starts with only the add tile, so mData is never empty until the first delete.
        mImageFiles = new ArrayList<>();
        mData = new ArrayList<>();
        // 默认有一个添加的图片
        mData.add(new UploadImageBean(R.drawable.gray_add_image_bg, 0));

        // Type 0 loads the drawable resource and type 1 loads the file. The delete icon is shown
        // only while the item is in delete mode. Registering iv_delete as a child click routes its
        // taps to the child click handler.
        mAdapter = new CommonBaseAdapter<UploadImageBean>(R.layout.adapter_choose_image_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, UploadImageBean item) {
                if (item.getType() == 0) {
                    ImageLoader.load(UploadImageFragment.this.getContext(), item.getResId(), (ImageView) helper.getView(R.id.imageView));
                } else {
                    ImageLoader.load(UploadImageFragment.this.getContext(), item.getFile(), (ImageView) helper.getView(R.id.imageView));
                }

                ImageView deleteView = helper.getView(R.id.iv_delete);

                if (item.isDeleting()){
                    // 显示
                    deleteView.setVisibility(View.VISIBLE);
                }else{
                    // 隐藏
                    deleteView.setVisibility(View.GONE);
                }
                helper.addOnClickListener(R.id.iv_delete);
            }
        };
        // Both the column count and the spacing decoration use mSpanCount, which initField must
        // have read already.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), mSpanCount));
        mRecyclerView.addItemDecoration(new GridInsetDecoration(mSpanCount, 10, 0, true));
        mRecyclerView.setAdapter(mAdapter);
    }

}
