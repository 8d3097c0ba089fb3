package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;
import android.text.TextUtils;

import com.jalbevia.trip.reimbursement.bean.ChooseDepartmentBean;
import com.jalbevia.trip.reimbursement.bean.AssociationListBean;
import com.jalbevia.trip.reimbursement.bean.CheckLargeCostBean;
import com.jalbevia.trip.reimbursement.bean.MainDataBean;
import com.jalbevia.trip.reimbursement.bean.ReimberListBean;
import com.jalbevia.trip.reimbursement.bean.MainEntity;
import com.jalbevia.trip.reimbursement.bean.SaveAssetAndCarNumberBean;

import adapter.ClientFactory;
import api.paths.ApiPaths;
import app.config.ServerConfig;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.reimbursement.navigation.RequestJsonBuilder;
import rts.RtsHeadHelper;

import app.util2.JsonUtils;

import listener.ResultListener;

import java.util.List;

/**
 * Builds main-data requests. Answers go to the listener given through setCallback; the inherited
 * callback stays null because only the context constructor exists.
 */
public class MainDataModel extends BaseRemote {
    private ResultListener resultListener;

    /**
     * Posts body to path; the answer goes to the result listener under code.
     */
    private void send(int code, String body, String path, Class clazz) {
        send(code, body, path, clazz, true);
    }

    /**
     * Posts body to path. With flag false the longer-timeout client is used.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void send(int code, String body, String path, Class clazz,boolean flag) {
        (flag ? ClientFactory.getInstance().createSessionClient() : ClientFactory.getInstance().createClientWithTimeout(60))
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(clazz)
                .setId(code)
                .setUrl(ServerConfig.apiBaseUrl + path)
                .setContent(body)
                .asBuilder()
                .request(new RemoteCallback(this, resultListener));
    }

    private void sendForMainData(int requestCode, String json, String api) {
        send(requestCode, json, api, MainDataBean.class);
    }

    public MainDataModel(Context context) {
        super(context);
    }

    public void setCallback(ResultListener l) {
        this.resultListener = l;
    }

    /**
     * One page of the projects (WBS) of a profit center; the answer comes under code.
     */
    public void loadWbsMore(String keyword, int pageIndex, int pageSize, String profitCenter, int code) {
        String body = RequestJsonBuilder.create().putObject("keyword", keyword).putInt("pageIndex", pageIndex)
                .putInt("pageSize", pageSize).putObject("profitCenter", profitCenter).build();
        send(code, body, ApiPaths.wbsPageListByCompany, MainDataBean.class);
    }

    /**
     * One page of the WBS elements of a profit center, by keyword; the answer comes under code.
     */
    public void loadWbs(String keyword, int pageIndex, int pageSize, String profitCenter, int code) {
        String body = RequestJsonBuilder.create().putObject("keyword", keyword).putInt("pageIndex", pageIndex)
                .putInt("pageSize", pageSize).putObject("profitCenter", profitCenter).build();
        send(code, body, ApiPaths.wbsPage, MainDataBean.class);
    }

    /**
     * One page of the asset numbers, by keyword; the answer comes under code.
     */
    public void queryMainData(String keyword, int pageIndex, int pageSize, int code) {
        String body = RequestJsonBuilder.create().putObject("keyword", keyword).putInt("pageIndex", pageIndex)
                .putInt("pageSize", pageSize).build();
        send(code, body, ApiPaths.assetListPage, MainDataBean.class);
    }

    /**
     * One page of the contracts, by keyword; the answer comes under code.
     */
    public void fetchContracts(String keyword, int pageIndex, int pageSize, int code) {
        String body = RequestJsonBuilder.create().putObject("keyword", keyword).putInt("pageIndex", pageIndex)
                .putInt("pageSize", pageSize).build();
        send(code, body, ApiPaths.contractListPage, MainDataBean.class);
    }

    /**
     * One page of the company's cars, by keyword (plate); the answer comes under code.
     */
    public void fetchCarNumbers(String keyword, int pageIndex, int pageSize, int code) {
        String body = RequestJsonBuilder.create().putObject("keyword", keyword).putInt("pageIndex", pageIndex)
                .putInt("pageSize", pageSize).build();
        send(code, body, ApiPaths.carListPage, MainDataBean.class);
    }

    /**
     * One page of the payees (suppliers) of a company, by keyword; the answer comes under code.
     */
    public void loadAssociationList(String keyword, int pageIndex, int pageSize, String companyId, int code) {
        String body = RequestJsonBuilder.create().putObject("keyword", keyword).putInt("pageIndex", pageIndex)
                .putInt("pageSize", pageSize).putObject("companyId", companyId).build();
        send(code, body, ApiPaths.pubSupplierPage, AssociationListBean.class);
    }

    /**
     * One page of the inner orders of a profit center, by keyword; the answer comes under code.
     */
    public void loadOrders(String keyword, int pageIndex, int pageSize, String profitCenter, int code) {
        String body = RequestJsonBuilder.create().putObject("keyword", keyword).putInt("pageIndex", pageIndex)
                .putInt("pageSize", pageSize).putObject("profitCenter", profitCenter).build();
        send(code, body, ApiPaths.innerOrderPage, MainDataBean.class);
    }

    /**
     * Whether the picked reimburser's profit center allows the form's large cost type; the answer
     * comes under code.
     */
    public void checkLargeCost(int code, String uniId) {
        String body = RequestJsonBuilder.create().putObject("uniId", uniId).build();
        send(code, body, ApiPaths.checkLargeCost, CheckLargeCostBean.class);
    }

    /**
     * The people the form may be reimbursed for, by keyword; the answer comes under code 1.
     */
    public void loadReimberList(String keyword, String reimburseId, int pageIndex) {
        String body = RequestJsonBuilder.create().putObject("keyword", keyword).putObject("reimburseId", reimburseId)
                .putInt("pageIndex", pageIndex).build();
        send(1, body, ApiPaths.reimberList, ReimberListBean.class);
    }

    /**
     * One page of the departments (cost centres) that may bear a bill, by keyword and profit
     * center; the answer comes under code.
     */
    public void fetchBillDepartments(String keyword, int pageIndex, int pageSize, String profitCenter, int code) {
        String body = RequestJsonBuilder.create().putObject("keyword", keyword).putInt("pageIndex", pageIndex)
                .putInt("pageSize", pageSize).putObject("profitCenter", profitCenter).build();
        send(code, body, ApiPaths.costCentreListPage, MainDataBean.class);
    }

    public native void i(String userCode, int costId, int moreType, String id, int code);

    public native void g(String orgCode, int i, int i1, int code);

    public native void j(String reimbNo, int costId, int moreType, int code);

    public native void k(String costId, int type, int moreType, int code);

    public native void l(String costId, int orgId, int moreType, String orgId2, int code);

    public native void m(String allId, String costId, int code);

    public native void n(String type, int id, int moreType, String reimbNo, int i);

    /**
     * One page of the cost centres (departments) of a profit center; the answer comes under code.
     */
    public void loadShareDepartments(String keyword, int pageIndex, int pageSize, int code, String profitCenter) {
        String body = RequestJsonBuilder.create().putObject("keyword", keyword).putInt("pageIndex", pageIndex)
                .putInt("pageSize", pageSize).putObject("profitCenter", profitCenter).build();
        send(code, body, ApiPaths.costCentreListPage, MainDataBean.class);
    }

    public native void s(String reimbNo, int type, int moreType, String positions, int code);

    public native void e(int code, String costId);

    /**
     * The benefiting departments allowed for a cost type and share rule; the answer comes under code.
     */
    public void loadDepartments(String keyword, String companyId, String deptCode, String costTypeCode, String shareRule, int code) {
        String body = RequestJsonBuilder.create().putObject("keyword", keyword).putObject("companyId", companyId)
                .putObject("deptCode", deptCode).putObject("costTypeCode", costTypeCode)
                .putObject("shareRule", shareRule).build();
        send(code, body, ApiPaths.benefitingDepartmentList, ChooseDepartmentBean.class);
    }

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
        sendForMainData(code,json, ApiPaths.assetInfoSave);
    }
}
