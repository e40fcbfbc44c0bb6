/*
 * Compresses a list of image files with Luban into the cache image folder and reports the result
 * to a listener. The work starts in the constructor, so creating an instance starts it.
 * Compression runs inside map on the scheduler set by RxUtils.rxSchedulerHelper, and the
 * subscription is bound to owner. The listener gets onStart on subscribe, then either onFinish
 * once with the caller's code and the output files, or onError; completion is ignored.
 */
package cn.lorrilia.aijia.utils;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.http.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 压缩图片
 */
public class CompressImageUtils {
    public CompressImageUtils(LifecycleOwner owner, Context context, int code, List<String> paths, OnCompressImageListener listener) {
        Observable.just(paths)
                .map(list -> Luban.with(context)
                        .load(list)
                        .setTargetDir(CommonUtils.getImagePath())
                        .get())
                .compose(RxUtils.rxSchedulerHelper())
                .as(RxUtils.bindLifecycleOwner(owner))
                .subscribe(new Observer<List<File>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listener.onStart();
                    }

                    @Override
                    public void onNext(List<File> list) {
                        listener.onFinish(code,list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public interface OnCompressImageListener {
        void onStart();

        void onFinish(int code, List<File> files);

        void onError(Throwable e);
    }
}
