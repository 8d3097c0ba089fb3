package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import com.jalbevia.trip.reimbursement.bean.AdvanceBean;
import com.jalbevia.trip.reimbursement.bean.PageView;

import api.paths.ApiPaths;

import app.reimbursement.navigation.RequestJsonBuilder;

import listener.ResultListener;

/**
 * Builds advance-payment list requests.
 */
public class AdvancePayModel extends BaseRemote {
    /**
     * Static and mutable, so a change is seen by every instance and caller.
     */
    public static int defaultCode = 3;
    private ResultListener callback3;
    private native void e(int code, String o, String path, Class clazz);

    public AdvancePayModel(Context c) {
        super(c);
    }

    public native void j(ResultListener l);

    /**
     * code does not go into the body. It is passed on separately with the path and AdvanceBean as
     * the response type. All filter strings are put as given.
     */
    public void loadAdvancePay(int code, String userId, String scopeBusiness, String dateCount, String costTypeCode, String costDetailedCode, String orgCode, PageView pv) {
        String o = RequestJsonBuilder.create()
                .putObject("userId", userId)
                .putObject("scopeBusiness", scopeBusiness)
                .putObject("dateCount", dateCount)
                .putObject("costTypeCode", costTypeCode)
                .putObject("costDetailedCode", costDetailedCode)
                .putObject("orgCode", orgCode)
                .putPageView(pv)
                .build();
        e(code, o, ApiPaths.advanceList, AdvanceBean.class);
    }

    public native void g(int code, String advanceRequisitionId, String scopeBusiness, String userNumber, PageView pv);

    public native void h(int code, String reimbursementId, String costId);

    public native void i(int code, String costId);
}
