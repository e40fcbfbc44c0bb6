/*
 * Static helpers used across the app: a delayed soft-keyboard display tied to a lifecycle,
 * timestamp formatting, image folders on external storage, status-bar padding and two RxJava
 * upload chains. uploadImageObservable shrinks one image by sampling and repeated JPEG
 * compression, Base64-encodes it, posts it to "uploadImage" and emits the returned picUrl.
 * uploadImageListObservable encodes each file unchanged, posts it to "uploadPicture" and gathers
 * the URLs into one list. Both chains encode on the computation scheduler and pass network results
 * through RxUtils.rxSchedulerHelper.
 */
package cn.lorrilia.aijia.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.http.HttpRequest;
import cn.lorrilia.baselibrary.http.RxUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CommonUtils {
    /**
     * Shows the keyboard after a 200 ms timer. The subscription is bound to owner through
     * RxUtils.bindLifecycleOwner, and the keyboard call runs on the scheduler set by
     * rxSchedulerHelper.
     */
    public static void showSoftInput(LifecycleOwner owner, View view) {
        Observable
                .timer(200, TimeUnit.MILLISECONDS)
                .compose(RxUtils.rxSchedulerHelper())
                .as(RxUtils.bindLifecycleOwner(owner))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        KeyboardUtils.showSoftInput(view);
                    }
                });
    }

    /**
     * Returns a new instance on each call, so callers never share one SimpleDateFormat, which is
     * not thread-safe.
     */
    public static SimpleDateFormat getSimpleDateFormatNoMill() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    }

    public static SimpleDateFormat getSimpleDateFormatForDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    /**
     * 时间戳转化，没有毫秒
     *
     * @param mills
     */
    public static String millsToTimeNoMill(long mills) {
        // Formats in the device's default time zone and locale, to minute precision.
        return TimeUtils.millis2String(mills, getSimpleDateFormatNoMill());
    }

    /**
     * 时间戳转化，天
     *
     * @param mills
     */
    public static String millsToTimeDay(long mills) {
        return TimeUtils.millis2String(mills, getSimpleDateFormatForDay());
    }

    public static String getCaptureImagePath() {
        // Creates the folder and any missing parents on first use. File drops the trailing slash,
        // so the returned path ends with the folder name.
        File file = new File(Environment.getExternalStorageDirectory() + "/Pictures/aijia/capture_images/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    public static String getImagePath() {
        // Same pattern as the capture folder; CompressImageUtils writes its Luban output here.
        File file = new File(Environment.getExternalStorageDirectory() + "/aijia/cache_images/");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }


    public static Observable<String> uploadImageObservable(File file) {
        return Observable.just(file)
                .map(new Function<File, String>() {
                    @Override
                    public String apply(File file) throws Exception {
                        // Loads a down-sampled bitmap through getimage, then compresses it further
                        // below.
                        Bitmap bitmap = getimage(file.getAbsolutePath());
                        // 转换为字节数组输出流
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // 压缩（格式，质量[0-100]，数组接收器：用于存储压缩后的数据）
                        // 不支持 PNG 的有损压缩
                        int quality = 100;
                        // The do-while compresses at least once at quality 100, then drops by 10
                        // until the size is no more than 20 KB. After the pass at quality 0,
                        // quality becomes -10 and the loop ends, so there are at most 11 passes.
                        // Integer division lets up to 21503 bytes count as 20 KB: 25000 bytes
                        // gives 24 and loops again, while 21000 gives 20 and stops.
                        do {
                            baos.reset();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                            quality -= 10;
                        } while (baos.toByteArray().length / 1024 > 20 && quality >= 0);
                        // 不需要就回收
                        bitmap.recycle();

                        //转换成base64
                        return (EncodeUtils.base64Encode2String(baos.toByteArray()));
                    }

                    /**
                     * 图片按比例大小压缩方法（根据路径获取图片并压缩）
                     * @param srcPath
                     */
                    public Bitmap getimage(String srcPath) {
                        BitmapFactory.Options newOpts = new BitmapFactory.Options();
                        //开始读入图片，此时把options.inJustDecodeBounds 设回true，不获取图片
                        newOpts.inJustDecodeBounds = true;
                        // 返回 null，但 newOpts.out...属性内容更新
                        BitmapFactory.decodeFile(srcPath, newOpts);

                        // Reset so that the second decode returns pixels rather than bounds only.
                        newOpts.inJustDecodeBounds = false;

                        // Example: a 1200x800 image is wider than 200, so be = (int)(1200 / 200) =
                        // 6. A square image is scaled by its width.
                        int w = newOpts.outWidth;
                        int h = newOpts.outHeight;
                        float hh = 300f;//这里设置高度为300f
                        float ww = 200f;//这里设置宽度为200f
                        //缩放比，由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
                        int be = 1;//be=1表示不缩放
                        if (w >= h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
                            be = (int) (newOpts.outWidth / ww);
                        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
                            be = (int) (newOpts.outHeight / hh);
                        }
                        // Keeps the sample size at least 1, for example when the bounds decode
                        // failed and reported no size.
                        if (be <= 0) be = 1;
                        // The decoder rounds inSampleSize down to a power of two, so be = 6
                        // samples by 4: a 1200 px width becomes 300 px.
                        newOpts.inSampleSize = be;
//设置大小，这个一般是不准确的，是以inSampleSize的为准，但是如果不设置却不能缩放
                        return compressImage(BitmapFactory.decodeFile(srcPath, newOpts));
                    }

                    // Encodes at quality 70 first, then re-encodes in steps of 10 while the output
                    // exceeds 20 KB and quality stays at or above 0.
                    public Bitmap compressImage(Bitmap image) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        image.compress(Bitmap.CompressFormat.JPEG, 70, baos);      //质量压缩方法，这里70表示压缩质量，把压缩后的数据存放到baos中
                        int options = 90;
                        while (baos.toByteArray().length / 1024 > 20 && options >= 0) {    //循环判断如果压缩后图片是否大于20kb,大于继续压缩
                            baos.reset();                              //重置baos即清空baos
                            image.compress(Bitmap.CompressFormat.JPEG, options, baos);   //这里压缩options%，把压缩后的数据存放到baos中
                            options -= 10;                             //每次都减少10
                        }
                        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray()); //把压缩后的数据baos存放到ByteArrayInputStream中
                        // The returned bitmap is decoded from the JPEG bytes, so it carries their
                        // loss, and apply compresses it again.
                        image = BitmapFactory.decodeStream(isBm, null, null);            //把ByteArrayInputStream数据生成图片
                        return image;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .flatMap(s -> HttpRequest.post("uploadImage")
                        .params("picUrl", s)
                        .beanObservable(Map.class)
                        .map(m -> (String) m.get("picUrl"))
                        .compose(RxUtils.rxSchedulerHelper()));
    }

    public static Observable<List<String>> uploadImageListObservable(List<File> files) {
        List<String> fileResponse = new ArrayList<>();
        return Observable.fromIterable(files)
                .map(new Function<File, String>() {
                    @Override
                    public String apply(File file) {
                        // Reads each whole file into memory and encodes it without any resizing.
                        return EncodeUtils.base64Encode2String(FileIOUtils.readFile2BytesByStream(file));
                    }
                })
                .subscribeOn(Schedulers.computation())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String imageData) {
                        return HttpRequest.post("uploadPicture")
                                .params("picUrl", imageData)
                                .beanObservable(Map.class)
                                .map(m -> (String) m.get("picUrl"))
                                .compose(RxUtils.rxSchedulerHelper());
                    }
                })
                .toList()
                .flatMapObservable(new Function<List<String>, ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> apply(List<String> strings) {
                        return Observable.just(strings);
                    }
                });
    }

    /**
     * 按状态栏高度设置顶部内边距
     *
     * @param view
     */
    public static void setStatusBar(Context context,View view) {
        view.setPadding(0, getStatusBarHeight(context), 0, 0);
    }

    /**
     * 获取到状态栏高度，获取不到时返回-1
     */
    public static int getStatusBarHeight(Context context) {
        int result = -1;
        // Looks up the platform's status bar dimension by name at run time; 0 means it was not
        // found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static String getDate(Date date, String format) {
        // Uses the default locale, since no Locale is passed.
        SimpleDateFormat sDate = new SimpleDateFormat(format);
        return sDate.format(date);
    }

    public static Calendar stringToDate(String time, String format) {
        SimpleDateFormat dateformat = new SimpleDateFormat(format);
        Calendar cal = Calendar.getInstance();
        // A parse failure is swallowed, so the returned Calendar then holds the current time.
        try {
            cal.setTime(dateformat.parse(time));
        } catch (Exception e) {
        }
        return cal;
    }
}
