/*
 * Adapts Retrofit's two callbacks into onSuccess, onError and doCancel, and calls doAfter first in
 * each case. A response with no body becomes a BaseException with code 1024. A failure on a
 * cancelled call becomes doCancel, and other throwables are wrapped in a BaseException whose code
 * classifies the cause.
 */
package com.ralrito.flbd.comm.http;

import com.google.gson.JsonParseException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public abstract class MCallBack<T> implements Callback<T>{
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        doAfter();
        // Retrofit leaves body() null for non-2xx responses, so HTTP error statuses also end up
        // here as code 1024.
        if(response == null || response.body() == null) {
            onError(new BaseException("服务器异常", 1024));
        }else {
            onSuccess(response.body());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable e) {
        doAfter();
        // A call the user cancelled fails with "Canceled" or "Socket closed": it is a cancel.
        if (call != null && call.isCanceled()) {
            doCancel();
            return;
        }
        if(e != null) {
            // A BaseException passes through unchanged, so its own message and code survive.
            if (e instanceof BaseException) {
                onError((BaseException) e);
            } else if (e instanceof HttpException) {
                onError(new BaseException("网络问题", e, 1002));
            } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
                onError(new BaseException("连接错误", e, 1003));
            } else if (e instanceof InterruptedIOException) {
                onError(new BaseException("连接超时", e, 1004));
            } else if (e instanceof SocketException) {
                onError(new BaseException("连接超时", e, 1004));
            } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                onError(new BaseException("连接超时", e, 1004));
            } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
                onError(new BaseException("解析数据失败", e, 1001));
            } else {
                onError(new BaseException("未知错误", e, 1005));
            }
        }else{
            if(e.getMessage().equals("Canceled") || e.getMessage().equals("Socket closed")){
                doCancel();
            }else {
                onError(new BaseException("未知错误", e, 1005));
            }
        }
        e.printStackTrace();
    }

    /**
     * 在请求成功且{@link Response#body()} 不为null时调用.
     * @param t 请求结果
     */
    public abstract void onSuccess(T t);

    /**
     * 在{@link #onResponse(Call, Response)}中{@link Response#body()}为null，以及{@link #onFailure(Call, Throwable)}中调用.
     * @param be 返回的是{@link BaseException}对象.
     */
    public abstract void onError(BaseException be);

    /**
     * 无论请求成功还是失败都会调用.
     */
    protected abstract void doAfter();
    /**
     * 当用户在请求过程中取消请求时调用
     */
    protected void doCancel(){}
}
