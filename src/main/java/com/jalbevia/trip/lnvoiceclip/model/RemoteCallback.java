/*
 * Adapts the HTTP client's callback to a FragmentCloseListener. Every reply first passes through
 * the owning BaseRemote for toasts and logout checks. It then reaches the listener either as a
 * success or as a BaseBean carrying a failure status. With a null listener, only the BaseRemote
 * side effects happen.
 */
package com.jalbevia.trip.lnvoiceclip.model;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import callback.SimpleResponseCallback;

import listener.FragmentCloseListener;

public class RemoteCallback<T extends BaseBean> extends SimpleResponseCallback<T> {

    private BaseRemote remote;
    private FragmentCloseListener callback;
    private boolean showMessage = true;

    public RemoteCallback(BaseRemote remote, FragmentCloseListener callback) {
        this.remote = remote;
        this.callback = callback;
    }

    /**
     * A transport error reaches the listener as a new BaseBean with status 3 and the exception's
     * message.
     */
    @Override
    public void onError(Exception error, int id, String response) {
        remote.handleError(error, response);
        if (callback != null) {
            BaseBean res = new BaseBean();
            res.setStatusCode(3);
            res.setMsg(error.getMessage());
            callback.onFailure(id, res);
        }
    }

    @Override
    public void onSuccess(T response, int id) {
        if (!remote.checkResponse(response, getShowMessage())) {
            if (callback != null) {
                callback.onSuccess(response, id);

            }
        } else {
            // A rejected reply has its status replaced by 2 before it is passed on, so a server
            // code such as 500 reaches the listener as 2.
            if (callback != null) {
                // status codes 999 and 68 are passed on unchanged
                if (response.getStatusCode() != 999 && response.getStatusCode() != 68) {
                    response.setStatusCode(2);
                }

                callback.onFailure(id, response);
            }
        }
    }

    public boolean getShowMessage() {
        return showMessage;
    }

    public void setShowMessage(boolean showMessage) {
        this.showMessage = showMessage;
    }
}
