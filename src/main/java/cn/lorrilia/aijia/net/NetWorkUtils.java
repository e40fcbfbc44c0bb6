/*
 * Builds one Retrofit client over OkHttp and hands out a shared ApiService proxy; init must run
 * before getService, because getService reads the static retrofit field that only init sets.
 */
package cn.lorrilia.aijia.net;

import cn.lorrilia.aijia.global.Global;

import com.blankj.utilcode.util.NetworkUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkUtils {

    private static volatile ApiService service;

    private static Retrofit retrofit;

    private static NetWorkUtils utils;

    /**
     * Lazily creates the holder object; it carries no state of its own, since every field is
     * static.
     */
    public static NetWorkUtils getInstance() {
        if (utils == null) {
            synchronized (NetworkUtils.class) {
                if (utils == null)
                    utils = new NetWorkUtils();
            }
        }
        return utils;
    }

    public void init() {
        // Gson decodes JSON bodies into the Response types, and the RxJava2 adapter turns each
        // call into an Observable that sends its request when subscribed.
        retrofit = new Retrofit.Builder().baseUrl(Global.BASE_URL).client(initClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    private OkHttpClient initClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // 60 * 1000 ms gives read, write and connect a 60-second limit each; BASIC logging records
        // only request and response lines.
        return new OkHttpClient.Builder().readTimeout(60 * 1000, TimeUnit.MILLISECONDS).writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS).addInterceptor(interceptor).build();
    }

    public static ApiService getService() {
        if (service == null) {
            synchronized (ApiService.class) {
                service = retrofit.create(ApiService.class);
            }
        }
        return service;
    }
}
