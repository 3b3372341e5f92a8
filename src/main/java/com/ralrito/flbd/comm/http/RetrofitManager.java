/*
 * Builds one Retrofit lazily on the first getInstance, using App's instance to read the base URL,
 * so it must not be requested before the Application is created. createReq then turns an annotated
 * service interface into callable requests that share that configuration.
 */
package com.ralrito.flbd.comm.http;

import android.os.Handler;
import android.os.Looper;

import com.ralrito.flbd.App;
import com.ralrito.flbd.utils.AppUtils;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the server named by the application meta-data BASE_URL; callbacks run on the
 * main thread.
 */
public class RetrofitManager {
    private static RetrofitManager instance;
    private final Retrofit retrofit;

    private RetrofitManager() {
        retrofit = new Retrofit.Builder()
                .baseUrl(AppUtils.getManifestApplicationMetaData(App.getInstance(), "BASE_URL", null))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Each asynchronous callback is posted to the main looper, so listeners
                        // may touch views directly.
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                })
                .build();
    }

    /**
     * Synchronized so that two threads asking first still build a single instance.
     */
    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    public <T> T createReq(Class<T> service) {
        return retrofit.create(service);
    }
}
