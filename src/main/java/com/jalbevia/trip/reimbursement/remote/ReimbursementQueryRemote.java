package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import adapter.ClientFactory;
import api.paths.ApiPaths;
import app.config.ServerConfig;
import callback.ActivityInitializer;
import callback.SimpleResponseCallback;
import rts.RtsHeadHelper;

/**
 * Sends a built approval body into the reimbursement flow. Code 1: first approvers chosen, code 2:
 * task owner chosen for a pending redis key, code 3: next node's approvers chosen.
 */
public class ReimbursementQueryRemote extends BaseRemote {
    public void submitApprove(String body) {
        post(body, 1, new QueryStringCallback(this));
    }

    public void submitByRedisKey(String body) {
        post(body, 2, new QueryStringRetryCallback(this));
    }

    public void submitNodeApprove(String body) {
        post(body, 3, new QueryStringStrictCallback(this));
    }

    public ReimbursementQueryRemote(Context context, ActivityInitializer init) {
        super(context, init);
    }

    private void post(String body, int code, SimpleResponseCallback<String> answer) {
        ClientFactory.getInstance().createSessionClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(String.class)
                .setId(code)
                .setUrl(ServerConfig.apiBaseUrl + ApiPaths.reimbApprove)
                .setContent(body)
                .asBuilder()
                .request(answer);
    }
}
