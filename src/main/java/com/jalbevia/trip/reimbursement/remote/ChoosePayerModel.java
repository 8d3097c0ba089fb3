package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import adapter.ClientFactory;
import api.paths.ApiPaths;
import app.config.ServerConfig;
import app.reimbursement.navigation.RequestJsonBuilder;
import com.daltaza.fkb.saas.android.bean.PayeeListBean;
import listener.ResultListener;
import rts.RtsHeadHelper;

/**
 * pageIndex and selectedIndex both start at 0. selectedIndex is public, so callers can read and
 * change it.
 */
public class ChoosePayerModel extends BaseRemote {
    private ResultListener resultListener;

    /**
     * Posts body to api; the page (PayeeListBean) goes to the listener set through setCallback under
     * code.
     */
    private void send(int code, String body, String api) {
        ClientFactory.getInstance().createSessionClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(PayeeListBean.class)
                .setId(code)
                .setUrl(ServerConfig.apiBaseUrl + api)
                .setContent(body)
                .asBuilder()
                .request(new RemoteCallback<PayeeListBean>(this, resultListener));
    }
    private int pageIndex = 0;
    public int selectedIndex = 0;

    public ChoosePayerModel(Context context) {
        super(context);
    }

    public void setCallback(ResultListener l) {
        this.resultListener = l;
    }

    /**
     * One page of payees of payeeType (0 people, 1 suppliers) matching keyword; the answer comes
     * under loadType (1 first page, 2 a further page).
     */
    public void loadPayees(int payeeType, int pageIndex, String keyword, int loadType, boolean fromBusiness) {
        this.pageIndex = pageIndex;
        String body = RequestJsonBuilder.create()
                .putInt("payeeType", payeeType)
                .putInt("pageIndex", pageIndex)
                .putInt("pageSize", 20)
                .putObject("keyword", keyword)
                .putBoolean("fromBusiness", fromBusiness)
                .build();
        send(loadType, body, ApiPaths.payeeInfoQuery);
    }
}
