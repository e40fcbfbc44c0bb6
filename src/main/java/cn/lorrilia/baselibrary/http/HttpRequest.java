/*
 * A request is built with post, optional params and bindLifecycle calls, then one execute variant.
 * Each execute variant runs call on an io thread through RxUtils and delivers on the main thread.
 * call serialises body if set, else the params map, then checks both the HTTP status and the code
 * field and returns the parsed JSON. request passes that JSON to the variant's Success lambda,
 * which reads data in the shape the variant expects. When alive fails, no callback after onStart
 * runs, not even onCompleted.
 */
package cn.lorrilia.baselibrary.http;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.aijia.global.Global;
import cn.lorrilia.baselibrary.http.callback.SimpleHttpCallBack;
import cn.lorrilia.baselibrary.http.exception.ApiException;
import cn.lorrilia.baselibrary.model.net.ResultPageListBean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Posts an interface name with JSON parameters to Global.BASE_URL + name. The answer is
 * {code, msg, data}; code 200 is success, anything else reaches onError with msg.
 */
public class HttpRequest {
    /**
     * A missing code field, or any value other than this, becomes an ApiException.
     */
    private static final int SUCCESS = 200;
    private static final Gson GSON = new Gson();
    /**
     * A single client shared by every request, so connections are reused; 60 s each to connect and
     * to read.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();

    private final String interfaceName;
    /**
     * A LinkedHashMap keeps the JSON keys in the order they were added.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();
    /**
     * When set, body replaces params entirely in call; the two are never merged.
     */
    private Object body;
    private LifecycleOwner owner;

    private HttpRequest(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public static HttpRequest post(String interfaceName) {
        return new HttpRequest(interfaceName);
    }

    /** A key given twice keeps the last value. */
    public HttpRequest params(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** A whole map or bean as the parameters. */
    public HttpRequest params(Object body) {
        this.body = body;
        return this;
    }

    public HttpRequest bindLifecycle(LifecycleOwner owner) {
        this.owner = owner;
        return this;
    }

    public <T> void execute(Class<T> clazz, SimpleHttpCallBack<T> callBack) {
        // Gson returns null for a missing data element, so onSuccess can receive null.
        request(callBack, json -> callBack.onSuccess(GSON.fromJson(json.get("data"), clazz)));
    }

    public void execute(SimpleHttpCallBack<String> callBack) {
        // Only msg is handed on: {"code":200,"msg":"ok"} gives "ok", and data is ignored.
        request(callBack, json -> callBack.onSuccess(message(json)));
    }

    /**
     * Setting body here overrides any params added earlier.
     */
    public void execute(Object body, SimpleHttpCallBack<String> callBack) {
        this.body = body;
        execute(callBack);
    }

    public <T> void executeArray(Class<T> clazz, SimpleHttpCallBack<T> callBack) {
        // The ArrayList type is built at runtime so Gson knows the element type; with plain
        // ArrayList.class, objects would come back as LinkedTreeMap.
        Type type = TypeToken.getParameterized(ArrayList.class, clazz).getType();
        request(callBack, json -> callBack.onSuccess((ArrayList<T>) GSON.fromJson(json.get("data"), type)));
    }

    public <T> void executePage(Class<T> clazz, SimpleHttpCallBack<T> callBack) {
        Type type = TypeToken.getParameterized(ResultPageListBean.class, clazz).getType();
        request(callBack, json -> callBack.onSuccess((ResultPageListBean<T>) GSON.fromJson(json.get("data"), type)));
    }

    /** The whole answer, not only its data, is read into the bean. */
    public <T> void executeBean(Class<T> clazz, SimpleHttpCallBack<T> callBack) {
        request(callBack, json -> callBack.onSuccess(GSON.fromJson(json, clazz)));
    }

    public <T> Observable<T> beanObservable(Class<T> clazz) {
        // Nothing runs until the Observable is subscribed. The subscriber must pick the threads,
        // because call blocks on the network. No owner check is made, and errors arrive unwrapped.
        return Observable.fromCallable(() -> GSON.fromJson(call().get("data"), clazz));
    }

    private interface Success {
        void accept(JsonObject json);
    }

    private void request(SimpleHttpCallBack<?> callBack, Success success) {
        // onStart runs on the calling thread before the request is sent; only the later callbacks
        // are moved to the main thread.
        callBack.onStart();
        Observable.fromCallable(this::call)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(json -> {
                    // When the owner is gone, onSuccess and onCompleted are both skipped, so
                    // anything opened in onStart is not closed here.
                    if (alive()) {
                        success.accept(json);
                        callBack.onCompleted();
                    }
                }, e -> {
                    if (alive()) {
                        // The same wrapping as BaseObserver: a non-ApiException becomes code -1
                        // with the throwable's message.
                        callBack.onError(e instanceof ApiException ? (ApiException) e : new ApiException(-1, e.getMessage()));
                        callBack.onCompleted();
                    }
                });
    }

    /** A fragment whose view is gone has detached its presenter's view, so it gets no answer. */
    private boolean alive() {
        // Because && binds tighter than ||, this reads as owner == null || (stateOk && viewOk). A
        // fragment still in CREATED state but with a destroyed view fails the second test; an
        // activity after onDestroy is DESTROYED and fails the first.
        return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)
                && !(owner instanceof Fragment && ((Fragment) owner).getView() == null);
    }

    private JsonObject call() throws Exception {
        // Example: params("page",1).params("size",10) sends {"page":1,"size":10}.
        String content = GSON.toJson(body != null ? body : params);
        Request request = new Request.Builder().url(Global.BASE_URL + interfaceName)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content)).build();
        try (okhttp3.Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // HTTP-level failures carry the status as their code, for example 500.
                throw new ApiException(response.code(), "服务器异常：" + response.code());
            }
            // A body that is not a JSON object throws here, and request turns that into code -1.
            JsonObject json = new JsonParser().parse(response.body().string()).getAsJsonObject();
            JsonElement code = json.get("code");
            // Example: {"code":401,"msg":"..."} throws ApiException(401, that msg).
            if (code == null || code.getAsInt() != SUCCESS) {
                throw new ApiException(code == null ? -1 : code.getAsInt(), message(json));
            }
            return json;
        }
    }

    private static String message(JsonObject json) {
        JsonElement msg = json.get("msg");
        // A missing or JSON-null msg becomes "" rather than null.
        return msg == null || msg.isJsonNull() ? "" : msg.getAsString();
    }
}
