/*
 * Builds JSON bodies for advance-payment and labour queries and posts each one through send. send
 * uses the session client with the current headers and tags the request with the caller's code.
 * Answers reach the ResultListener through a RemoteCallback built per request, so
 * setResultListener has to be called before any load. A listener set afterwards does not reach
 * requests already sent.
 */
package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import com.jalbevia.trip.reimbursement.bean.AdvanceBean;
import com.jalbevia.trip.reimbursement.bean.LaborListBean;
import com.jalbevia.trip.reimbursement.bean.LaborPersonListBean;
import com.jalbevia.trip.reimbursement.bean.PageView;
import com.jalbevia.trip.reimbursement.bean.PersonDetailBean;

import adapter.ClientFactory;
import api.paths.ApiPaths;
import app.config.ServerConfig;
import rts.RtsHeadHelper;

import app.reimbursement.navigation.RequestJsonBuilder;

import listener.ResultListener;

public class AdvancePayModel extends BaseRemote {
    public static int defaultCode = 3;
    /**
     * RemoteCallback takes this reference when the request is built, not when the answer arrives.
     */
    private ResultListener resultListener;
    /**
     * Posts body to path; the answer goes to the result listener under code.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void send(int code, String body, String path, Class clazz) {
        // The code becomes the request id, and the listener gets it back to tell concurrent
        // answers apart. The URL is apiBaseUrl joined with path.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(clazz)
                .setId(code)
                .setUrl(ServerConfig.apiBaseUrl + path)
                .setContent(body)
                .asBuilder()
                .request(new RemoteCallback(this, resultListener));
    }

    public AdvancePayModel(Context c) {
        super(c);
    }

    public void setResultListener(ResultListener l) {
        this.resultListener = l;
    }

    /**
     * All filter strings go into the body as given. putPageView adds the paging from pv.
     */
    public void loadAdvancePay(int code, String userId, String scopeBusiness, String dateCount, String costTypeCode, String costDetailedCode, String orgCode, PageView pv) {
        String body = RequestJsonBuilder.create()
                .putObject("userId", userId)
                .putObject("scopeBusiness", scopeBusiness)
                .putObject("dateCount", dateCount)
                .putObject("costTypeCode", costTypeCode)
                .putObject("costDetailedCode", costDetailedCode)
                .putObject("orgCode", orgCode)
                .putPageView(pv)
                .build();
        // The answer is parsed as an AdvanceBean.
        send(code, body, ApiPaths.advanceList, AdvanceBean.class);
    }

    /**
     * One page of labour orders of the reimbursement matching the keyword.
     */
    public void loadLaborList(int code, String reimburseId, String userId, String keyword, PageView pv) {
        String body = RequestJsonBuilder.create()
                .putObject("reimburseId", reimburseId)
                .putObject("userId", userId)
                .putObject("keyword", keyword)
                .putPageView(pv)
                .build();
        // Parsed as a LaborListBean.
        send(code, body, ApiPaths.laborList, LaborListBean.class);
    }

    /**
     * One labour person of an order, with the attachments.
     */
    public void getPersonDetail(int code, String xmlOrderNo, String personCode) {
        String body = RequestJsonBuilder.create()
                .putObject("xmlOrderNo", xmlOrderNo)
                .putObject("personCode", personCode)
                .build();
        // Parsed as a PersonDetailBean.
        send(code, body, ApiPaths.laborPersonDetail, PersonDetailBean.class);
    }

    /**
     * The labour persons (payees) of an order.
     */
    public void loadLaborPersons(int code, String xmlOrderNo) {
        String body = RequestJsonBuilder.create()
                .putObject("xmlOrderNo", xmlOrderNo)
                .build();
        // Parsed as a LaborPersonListBean.
        send(code, body, ApiPaths.laborPersonList, LaborPersonListBean.class);
    }
}
