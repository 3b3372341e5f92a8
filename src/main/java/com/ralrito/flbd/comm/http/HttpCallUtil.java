/*
 * Runs a Retrofit call asynchronously and turns its result into ApiListener callbacks, showing an
 * optional dialog while the call runs. excute calls the listener's doBefore and shows the dialog,
 * then enqueues the call through an MCallBack. Cancelling the dialog cancels the call, and
 * MCallBack reports that back as doCancel. A body that is a BaseResponse is routed by its error
 * field; any other body goes straight to doSuccess.
 */
package com.ralrito.flbd.comm.http;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrito.flbd.comm.http.res.BaseResponse;
import com.orhanobut.logger.Logger;

import retrofit2.Call;

public class HttpCallUtil<T> {
    private Call call;
    ApiListener listener = null;
    MaterialDialog dialog;
    public HttpCallUtil(Call call, ApiListener listener, MaterialDialog dialog) {
        this.call = call;
        this.listener = listener;
        this.dialog = dialog;
    }

    /**
     * Call this only once per instance, because a Retrofit Call can be enqueued a single time.
     */
    public void excute(){
        doBefore();
        call.enqueue(new MCallBack<T>() {
            @Override
            public void onSuccess(T t) {
                if(t instanceof BaseResponse){
                    BaseResponse response = (BaseResponse)t;
                    // Only "e1" is passed on as success. A non-empty code value is delivered
                    // instead of the data, so in that case the listener receives a String, and
                    // otherwise the data object.
                    if("e1".equals(response.getError())){
                        if(!TextUtils.isEmpty(response.getCodeValue())){
                            listener.doSuccess(response.getCodeValue());
                        }else {
                            listener.doSuccess(response.getData());
                        }
                    }else if("e3".equals(response.getError())){
                        listener.loginOut();
                    }else{
                        listener.doBusinessError(response.getMsg());
                    }
                }else{
                    listener.doSuccess(t);
                }

            }

            @Override
            public void onError(BaseException error) {
                listener.doServerError(error);
            }

            @Override
            protected void doCancel() {
                listener.doCancel();
            }

            @Override
            protected void doAfter() {
                listener.doAfter();
                if(dialog!=null){
                    if(dialog.isShowing()){
                        try {
                            dialog.dismiss();
                        }catch(IllegalArgumentException e){
                            Logger.e("dissmiss报错");
                        }
                    }
                }
            }
        });
    }


    private void doBefore() {
        listener.doBefore();
        if(dialog!=null){
            dialog.show();
            // Cancelling the dialog cancels the call, so the failure is reported as a cancel and
            // not as an error.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    doCancel();
                }
            });
        }

    }
    /**
     * Callers can also use this to abort the request themselves. MCallBack's isCanceled check
     * sends the resulting failure to listener.doCancel.
     */
    public void doCancel() {
        try {
            if (call != null) {
                call.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
