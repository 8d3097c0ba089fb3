/*
 * Looks up one WBS element by code through WbsCodeCallback, which reports to the
 * ActivityInitializer. The model must therefore be built with the two-argument constructor.
 */
package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import adapter.ClientFactory;
import api.paths.ApiPaths;
import app.config.ServerConfig;
import app.reimbursement.navigation.RequestJsonBuilder;
import com.jalbevia.trip.reimbursement.bean.WbsCodeBean;
import rts.RtsHeadHelper;

import callback.ActivityInitializer;

public class WbsModel extends BaseRemote {
    public WbsModel(Context c, ActivityInitializer callback) {
        super(c, callback);
    }

    public WbsModel(Context c) {
        super(c);
    }

    /**
     * Looks up one WBS element by its code; the answer (or the failure kind) goes to the
     * ActivityInitializer under code 1.
     */
    public void loadWbsByCode(String wbsCode) {
        // wbsCode is the only field sent.
        String body = RequestJsonBuilder.create().putObject("wbsCode", wbsCode).build();
        // The fixed id 1 means repeated lookups all answer under the same code, so the caller
        // cannot tell them apart by code alone.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(WbsCodeBean.class)
                .setId(1)
                .setUrl(ServerConfig.apiBaseUrl + ApiPaths.wbsByCode)
                .setContent(body)
                .asBuilder()
                .request(new WbsCodeCallback(this));
    }
}
