/*
 * All four Observer callbacks do nothing by default. Subclasses override onNext and the
 * ApiException form of onError.
 */
package cn.lorrilia.baselibrary.http;

import cn.lorrilia.baselibrary.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** An Observer whose errors arrive as ApiException. */
public class BaseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // Any other throwable is wrapped with code -1 and its own message, which may be null.
        onError(e instanceof ApiException ? (ApiException) e : new ApiException(-1, e.getMessage()));
    }

    public void onError(ApiException e) {
    }
}
