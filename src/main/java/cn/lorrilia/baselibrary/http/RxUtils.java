/*
 * Two Rx helpers: one moves work off the main thread and delivers results back to it, the other
 * cuts a stream off when its owner is destroyed. bindLifecycleOwner returns a converter, so it is
 * applied with Observable.as.
 */
package cn.lorrilia.baselibrary.http;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableConverter;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {
    /** Work on the io threads, results on the main thread. */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Ends the stream when the owner is destroyed, so no result reaches a dead screen. */
    public static <T> ObservableConverter<T, Observable<T>> bindLifecycleOwner(LifecycleOwner owner) {
        // takeUntil completes the stream at the first ON_DESTROY and disposes the upstream; other
        // lifecycle events emit nothing.
        return upstream -> upstream.takeUntil(Observable.<Lifecycle.Event>create(emitter -> {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            // Lifecycle observers are added on the main thread; that is what
            // subscribeOn(mainThread) on this trigger ensures.
            owner.getLifecycle().addObserver(observer);
            // Disposal can happen on any thread, so removing the observer is posted back to the
            // main thread.
            emitter.setCancellable(() -> AndroidSchedulers.mainThread().scheduleDirect(
                    () -> owner.getLifecycle().removeObserver(observer)));
        }).subscribeOn(AndroidSchedulers.mainThread()));
    }
}
