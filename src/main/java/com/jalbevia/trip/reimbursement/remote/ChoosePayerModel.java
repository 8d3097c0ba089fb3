package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import listener.ResultListener;

/**
 * pageIndex and selectedIndex both start at 0. selectedIndex is public, so callers can read and
 * change it.
 */
public class ChoosePayerModel extends BaseRemote {
    private ResultListener callback5;
    private native void e(int code, String o, String api);
    private int pageIndex = 0;
    public int selectedIndex = 0;

    public ChoosePayerModel(Context context) {
        super(context);
    }

    public native void g(ResultListener l);

    public native void f(int page, int pageIndex, String reimbNo, int costId, boolean loadingMore);
}
