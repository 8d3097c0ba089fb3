package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import com.jalbevia.trip.reimbursement.bean.CostBilllSaveResultBean;
import com.jalbevia.trip.reimbursement.bean.FromBody;

import com.jalbevia.trip.reimbursement.bean.FileDataDetailsBean;

import adapter.ClientFactory;
import api.paths.ApiPaths;
import app.config.ServerConfig;
import rts.RtsHeadHelper;

import app.reimbursement.navigation.RequestJsonBuilder;

import listener.ResultListener;

import java.util.List;

/**
 * Builds cost-detail requests. The request code is passed apart from the body.
 */
public class EditCostDetailsModel extends BaseRemote {
    private ResultListener callback7;

    /**
     * Posts body to the path; the answer goes to the result listener under code.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void i(int code, String s, String api, Class clazz) {
        ClientFactory.getInstance().createSessionClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(clazz)
                .setId(code)
                .setUrl(ServerConfig.apiBaseUrl + api)
                .setContent(s)
                .asBuilder()
                .request(new RemoteCallback(this, callback7));
    }
    public EditCostDetailsModel(Context context) {
        super(context);
    }

    public static EditCostDetailsModel create(Context context) {
        return new EditCostDetailsModel(context);
    }

    /**
     * Same request as i, with the longer-timeout client for bodies that carry files.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void j(int code, String o, String path, Class clazz) {
        ClientFactory.getInstance().createClientWithTimeout(60)
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(clazz)
                .setId(code)
                .setUrl(ServerConfig.apiBaseUrl + path)
                .setContent(o)
                .asBuilder()
                .request(new RemoteCallback(this, callback7));
    }

    public void setResultListener(ResultListener l) {
        this.callback7 = l;
    }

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

    /**
     * The attachment groups of one cost, answered with a FileDataDetailsBean.
     */
    public void queryCostDetails(String id, int code) {
        String body = RequestJsonBuilder.create().putObject("costId", id).build();
        i(code, body, ApiPaths.costEnclosureList, FileDataDetailsBean.class);
    }

    public native void n(String id, int requestCode, String text, String s, String s1);
}
