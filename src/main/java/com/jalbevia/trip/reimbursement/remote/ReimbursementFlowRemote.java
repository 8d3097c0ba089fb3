package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import adapter.ClientFactory;
import api.paths.ApiPaths;
import app.config.ServerConfig;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.reimbursement.navigation.RequestJsonBuilder;
import callback.ActivityInitializer;
import rts.RtsHeadHelper;

/**
 * Requests from this class go through BaseRemote, which receives the context and initializer
 * unchanged.
 */
public class ReimbursementFlowRemote extends BaseRemote {
    /**
     * The user's common approval opinions, pass and reject lists, as text; the answer comes under
     * code 6.
     */
    public void queryOpinions() {
        ClientFactory.getInstance().createSessionClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(String.class)
                .setId(6)
                .setUrl(ServerConfig.apiBaseUrl + ApiPaths.apprOpinionQuery)
                .setContent("{}")
                .asBuilder()
                .request(new FlowStringCheckCallback(this));
    }

    /**
     * Adds a common approval opinion of one type (1 pass, 2 reject); the answer, the saved list as
     * text, comes under code 7.
     */
    public void saveOpinions(String opinion, int type) {
        String o = RequestJsonBuilder.create().putObject("opinion", opinion).putInt("type", type).build();
        ClientFactory.getInstance().createSessionClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(String.class)
                .setId(7)
                .setUrl(ServerConfig.apiBaseUrl + ApiPaths.apprOpinionSave)
                .setContent(o)
                .asBuilder()
                .request(new FlowStringStrictCallback(this));
    }

    /**
     * Marks a document read by its carbon-copy recipient; the answer comes under code 2.
     */
    public void submit(String orderNo, String taskId) {
        String o = RequestJsonBuilder.create().putObject("orderNo", orderNo).putObject("flowTaskId", taskId).build();
        ClientFactory.getInstance().createSessionClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(BaseBean.class)
                .setId(2)
                .setUrl(ServerConfig.apiBaseUrl + ApiPaths.readStatusUpdate)
                .setContent(o)
                .asBuilder()
                .request(new FlowBeanCallback(this));
    }

    /**
     * Deletes one common approval opinion by its id; the answer comes under code 8.
     */
    public void deleteOpinion(int id) {
        String o = RequestJsonBuilder.create().putInt("id", id).build();
        ClientFactory.getInstance().createSessionClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(BaseBean.class)
                .setId(8)
                .setUrl(ServerConfig.apiBaseUrl + ApiPaths.apprOpinionDelete)
                .setContent(o)
                .asBuilder()
                .request(new FlowBeanCallback(this));
    }

    public ReimbursementFlowRemote(Context context, ActivityInitializer init) {
        super(context, init);
    }
}
