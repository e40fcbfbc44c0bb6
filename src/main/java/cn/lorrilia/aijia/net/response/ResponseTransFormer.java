/*
 * Unwraps the data of a Response and turns every failure into an error downstream, whether the
 * call failed or the code was not 200.
 */
package cn.lorrilia.aijia.net.response;

import cn.lorrilia.aijia.net.expection.ApiException;
import cn.lorrilia.aijia.net.expection.CustomException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public class ResponseTransFormer {
    private static final int SUCCESS = 200;

    /** Unwraps data; a failed answer or call arrives as ApiException. */
    public static <T> ObservableTransformer<Response<T>, T> handleResult() {
        // Errors are mapped before flatMap, so an ApiException made for a non-200 code skips
        // CustomException.handleException.
        return upstream -> upstream
                .onErrorResumeNext((Throwable e) -> Observable.error(CustomException.handleException(e)))
                .flatMap(response -> response.getCode() == SUCCESS
                        ? Observable.just(response.getData())
                        : Observable.error(new ApiException(response.getCode(), response.getMsg())));
    }
}
