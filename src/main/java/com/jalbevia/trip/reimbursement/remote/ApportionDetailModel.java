package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import com.jalbevia.trip.reimbursement.bean.ApportionDetailBean;

import listener.ResultListener;

/**
 * Has only the context constructor, which leaves the inherited callback null.
 */
public class ApportionDetailModel extends BaseRemote {
    private ResultListener callback4;
    private native void f(int code, String path, String tag, Class clazz);

    public ApportionDetailModel(Context c) {
        super(c);
    }

    public native void e(String costId);

    public native void g(String costId, int orgId);

    public native void h(String costId, String orgId, String input, String remark);

    public native void i(String remark, String id, String costId, int size);

    public native void j(ApportionDetailBean.DataBean b);

    public native void k(ResultListener l);
}
