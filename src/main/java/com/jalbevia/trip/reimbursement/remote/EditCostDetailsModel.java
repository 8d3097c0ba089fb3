package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import com.jalbevia.trip.reimbursement.bean.CostBilllSaveResultBean;
import com.jalbevia.trip.reimbursement.bean.FromBody;

import api.paths.ApiPaths;

import app.reimbursement.navigation.RequestJsonBuilder;

import listener.ResultListener;

import java.util.List;

/**
 * Builds cost-detail requests. The request code is passed apart from the body.
 */
public class EditCostDetailsModel extends BaseRemote {
    private ResultListener callback7;

    private native void i(int code, String s, String api, Class clazz);
    public EditCostDetailsModel(Context context) {
        super(context);
    }

    public static native EditCostDetailsModel g(Context context);

    private native void j(int code, String o, String path, Class clazz);
    public native void m(ResultListener l);

    /**
     * 保存费用
     *
     */
    public void saveCostDetails(List<FromBody> data, String templatesId, String reimbNo, String templatesValue, String shareTotalAmount, String costOrgId,int code) {
        // Keys differ from parameter names. reimbNo goes to "id", templatesValue to "invoiceTax"
        // and costOrgId to "costTypeId". Keep this mapping when renaming.
        String body=RequestJsonBuilder.create()
                .putFromBodies("content",data)
                .putObject("templateId",templatesId)
                .putObject("id",reimbNo)
                .putObject("invoiceTax",templatesValue)
                .putObject("shareTotalAmount",shareTotalAmount)
                .putObject("costTypeId",costOrgId)
                .build();
        i(code,body,ApiPaths.costInfoSave,CostBilllSaveResultBean.class);
    }

    public native void e(String billNumber, String orgId, String orgId2, int code);

    public native void f(String templateValue, int requestCode);

    public native void h(String reimbursementCode, String id, String costCode, String i, String costOrgId, int code);

    public native void k(String id, int code);

    public native void n(String id, int requestCode, String text, String s, String s1);
}
