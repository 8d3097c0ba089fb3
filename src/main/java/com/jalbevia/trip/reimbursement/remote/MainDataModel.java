package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;
import android.text.TextUtils;

import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.reimbursement.bean.SaveAssetAndCarNumberBean;

import api.paths.ApiPaths;

import app.util2.JsonUtils;

import listener.ResultListener;

import java.util.List;

/**
 * Builds main-data requests. The inherited callback stays null because only the context
 * constructor exists.
 */
public class MainDataModel extends BaseRemote {
    private ResultListener callback9;

    private native void p(int code, String o, String path, Class clazz);
    private native void q(int code, String o, String path, Class clazz,boolean flag);
    private native void o(int requestCode, String json, String api);

    public MainDataModel(Context context) {
        super(context);
    }

    public native void u(ResultListener l);

    public native void h(String orgId, int type, int moreType, String user, int code);

    public native void i(String userCode, int costId, int moreType, String id, int code);

    public native void g(String orgCode, int i, int i1, int code);

    public native void j(String reimbNo, int costId, int moreType, int code);

    public native void k(String costId, int type, int moreType, int code);

    public native void l(String costId, int orgId, int moreType, String orgId2, int code);

    public native void m(String allId, String costId, int code);

    public native void n(String type, int id, int moreType, String reimbNo, int i);

    public native void r(String reimbNo, int type, int moreType, int id, String id1);

    public native void s(String reimbNo, int type, int moreType, String positions, int code);

    public native void e(int code, String costId);

    public native void f(String allId, String iconId, String costId, String carNo, String cardType, int code);

    /**
     * The body is the whole bean: costId plus the edited entries.
     */
    public void saveAssetAndCarNumber(String costId, List<MainEntity> edits, int code) {
        SaveAssetAndCarNumberBean b=new SaveAssetAndCarNumberBean();
        b.setCostId(costId);
        b.setList(edits);
        String json = JsonUtils.toJson3(b);
        // If serialization yields null or empty text, nothing is sent and the caller gets no
        // result.
        if(TextUtils.isEmpty(json)){
            return;
        }
        o(code,json, ApiPaths.assetInfoSave);
    }
}
