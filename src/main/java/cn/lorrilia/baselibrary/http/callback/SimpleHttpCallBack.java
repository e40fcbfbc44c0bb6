package cn.lorrilia.baselibrary.http.callback;

import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;

import java.util.ArrayList;

/**
 * Callbacks of one HttpRequest: onStart, then one onSuccess form (by the execute method used) or
 * onError, then onCompleted.
 */
public class SimpleHttpCallBack<T> {
    public void onStart() {
    }

    public void onSuccess(T data) {
    }

    public void onSuccess(ArrayList<T> data) {
    }

    public void onSuccess(ResultPageListBean<T> data) {
    }

    public void onError(ApiException e) {
    }

    public void onCompleted() {
    }
}
