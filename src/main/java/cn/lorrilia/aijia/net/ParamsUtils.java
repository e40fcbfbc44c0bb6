/*
 * Gathers the parts of one request through chained params calls and turns them into an OkHttp
 * body. Key-value pairs become a JSON object, a single bean is serialized alone with Gson, and a
 * file becomes a multipart part. Each getter reads only its own part, so the caller must use the
 * one that matches what it set.
 */
package cn.lorrilia.aijia.net;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the body of one ApiService call; getInstance gives a fresh builder each time.
 */
public class ParamsUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Keeps call order for the JSON keys; a repeated key keeps its first place but takes the last
     * value.
     */
    private final Map<String, Object> map = new LinkedHashMap<>();
    private Object bean;
    private File file;

    public static ParamsUtils getInstance() {
        return new ParamsUtils();
    }

    public ParamsUtils params(String key, Object value) {
        map.put(key, value);
        return this;
    }

    public ParamsUtils params(HashMap<String, Object> params) {
        map.putAll(params);
        return this;
    }

    public ParamsUtils params(File file) {
        this.file = file;
        return this;
    }

    public ParamsUtils params(Object bean) {
        this.bean = bean;
        return this;
    }

    public RequestBody getRequestBody() {
        return RequestBody.create(JSON, new Gson().toJson(map));
    }

    public RequestBody getRequestBodyForObject() {
        return RequestBody.create(JSON, new Gson().toJson(bean));
    }

    public MultipartBody.Part getRequestBodyForFile() {
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }
}
