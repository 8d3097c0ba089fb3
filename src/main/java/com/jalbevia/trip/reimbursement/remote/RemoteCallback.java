/*
 * Adapts a network answer for any BaseBean subtype to a ResultListener, and uses the BaseRemote
 * only for handleError and checkError. On failure the listener gets a bean: when onError fires, a
 * new bean with status 3 and the exception's message, or when checkError flags the answer, the
 * answered bean itself.
 */
package com.jalbevia.trip.reimbursement.remote;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import callback.SimpleResponseCallback;

import listener.ResultListener;

public class RemoteCallback<T extends BaseBean> extends SimpleResponseCallback<T> {

    private BaseRemote remote;
    private ResultListener listener;

    /**
     * Passed to checkError on every success; it starts true and changes only through setEnabled.
     */
    private boolean enabled = true;

    public RemoteCallback(BaseRemote remote, ResultListener listener) {
        this.remote = remote;
        this.listener = listener;
    }

    @Override
    public void onError(Exception e, int requestCode, String statusCodeName) {
        remote.handleError(e, statusCodeName);
        // Without a listener the error still reaches handleError, but nothing else is told.
        if (listener != null) {
            BaseBean baseBean = new BaseBean();
            baseBean.setStatusCode(3);      // 网络请求失败
            baseBean.setMsg(e.getMessage());
            listener.onFailure(requestCode, baseBean);
        }
    }

    @Override
    public void onSuccess(T result, int requestCode) {
        if (!remote.checkError(result, isEnabled())) {         //  正常返回状态，调用回调处理
            if (listener != null) {
                listener.onSuccess(result, requestCode);
            }
        } else {                   //   异常状态，按失败回调
            if (listener != null) {
                // 除 999 和 68 外统一改为错误码 2
                if (result.getStatusCode() != 999 && result.getStatusCode() != 68) {
                    // Example: a flagged bean with status 500 reaches onFailure carrying 2, while
                    // one with 68 keeps 68; the answered bean itself is changed.
                    result.setStatusCode(2);
                }
                listener.onFailure(requestCode, result);
            }
        }
    }


    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
