/*
 * No-op ApiListener base that callers extend, overriding only the hooks they need. By default only
 * two cases reach the user: business errors, shown as a toast of the server message, and
 * cancellations, shown as a fixed toast.
 */
package com.ralrito.flbd.comm.http;

import com.blankj.utilcode.util.ToastUtils;
import com.ralrito.flbd.utils.UIUtil;

public class SimpleApiListener<T> implements ApiListener<T> {
    @Override
    public void loginOut() {

    }

    @Override
    public void netError() {

    }

    @Override
    public void doBefore() {

    }

    @Override
    public void doSuccess(T result) {
    }

    @Override
    public void doServerError(BaseException e) {

    }

    @Override
    public void doAfter() {

    }

    @Override
    public void doBusinessError(String msg) {
        UIUtil.doToast(msg);
    }

    @Override
    public void doCancel() {
        ToastUtils.showShort("操作已取消");

    }
}
