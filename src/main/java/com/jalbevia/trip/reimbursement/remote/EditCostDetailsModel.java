package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import com.jalbevia.trip.reimbursement.bean.BillOrFeeDetailBean;
import com.jalbevia.trip.reimbursement.bean.CostBilllSaveResultBean;
import com.jalbevia.trip.reimbursement.bean.EditCostDetailBean;
import com.jalbevia.trip.reimbursement.bean.RTSPicBean;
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
    private ResultListener resultListener;

    /**
     * Posts body to the path; the answer goes to the result listener under code.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void send(int code, String body, String api, Class clazz) {
        ClientFactory.getInstance().createSessionClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(clazz)
                .setId(code)
                .setUrl(ServerConfig.apiBaseUrl + api)
                .setContent(body)
                .asBuilder()
                .request(new RemoteCallback(this, resultListener));
    }
    public EditCostDetailsModel(Context context) {
        super(context);
    }

    public static EditCostDetailsModel create(Context context) {
        return new EditCostDetailsModel(context);
    }

    /**
     * Same request as send, with the longer-timeout client for bodies that carry files.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void sendWithLongTimeout(int code, String body, String path, Class clazz) {
        ClientFactory.getInstance().createClientWithTimeout(60)
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(clazz)
                .setId(code)
                .setUrl(ServerConfig.apiBaseUrl + path)
                .setContent(body)
                .asBuilder()
                .request(new RemoteCallback(this, resultListener));
    }

    public void setResultListener(ResultListener l) {
        this.resultListener = l;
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
        send(code,body,ApiPaths.costInfoSave,CostBilllSaveResultBean.class);
    }

    /**
     * Asks whether the cost type of a company and cost center must be shared (apportioned); the
     * answer comes under code.
     */
    public void fetchApportionRule(String companyId, String costTypeCode, String costCenterCode, int code) {
        String body = RequestJsonBuilder.create().putObject("companyId", companyId)
                .putObject("costTypeCode", costTypeCode).putObject("costCenterCode", costCenterCode).build();
        send(code, body, ApiPaths.shareConfigCheck, BaseBean.class);
    }

    /**
     * Loads a saved cost by its id; the answer comes under requestCode.
     */
    public void loadOrderDetail(String costId, int requestCode) {
        String body = RequestJsonBuilder.create().putObject("id", costId).build();
        send(requestCode, body, ApiPaths.costInfoGet, BillOrFeeDetailBean.class);
    }

    /**
     * Creates a new cost of the chosen cost type and category, answered with its form templates
     * under code.
     */
    public void loadTemplate(String costTypeCode, String accountCode, String deptName, String categoryId, String categoryCode, int code) {
        String body = RequestJsonBuilder.create().putObject("costTypeCode", costTypeCode)
                .putObject("accountCode", accountCode).putObject("deptName", deptName)
                .putObject("categoryId", categoryId).putObject("categoryCode", categoryCode).build();
        send(code, body, ApiPaths.costInfoCreate, EditCostDetailBean.class);
    }

    /**
     * The attachment groups of one cost, answered with a FileDataDetailsBean.
     */
    public void queryCostDetails(String id, int code) {
        String body = RequestJsonBuilder.create().putObject("costId", id).build();
        send(code, body, ApiPaths.costEnclosureList, FileDataDetailsBean.class);
    }

    /**
     * Uploads one attachment file, Base64-encoded, to a cost's template group; the answer comes
     * under the file's upload id.
     */
    public void uploadFile(String path, int upId, String costId, String groupName, String fileSize) {
        java.io.File file = new java.io.File(path);
        if (!file.exists()) {
            return;
        }
        String body = RequestJsonBuilder.create().putObject("costId", costId).putObject("groupName", groupName)
                .putObject("fileName", file.getName()).putObject("fileSize", fileSize)
                .putObject("imgBase64Str", codec.Base64Util.encode(toast.FileUtil.readBytes(file))).build();
        sendWithLongTimeout(upId, body, ApiPaths.costEnclosureAdd, RTSPicBean.class);
    }
}
