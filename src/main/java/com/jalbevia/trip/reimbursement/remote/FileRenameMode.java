package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import adapter.ClientFactory;
import api.paths.ApiPaths;
import app.config.ServerConfig;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import app.reimbursement.navigation.RequestJsonBuilder;
import com.jalbevia.trip.reimbursement.bean.EditBean;
import listener.ResultListener;
import rts.RtsHeadHelper;

import java.util.Arrays;

/**
 * Only the context constructor, so the inherited callback stays null.
 */
public class FileRenameMode extends BaseRemote {
    /**
     * Static and mutable, so a change affects every instance.
     */
    public static int defaultType = 2;
    private ResultListener resultListener;

    private void send(int type, String body, String path, Class clazz) {
        send(type, body, path, clazz, true);
    }

    /**
     * Posts body to path; the answer goes to the listener set through setCallback under type.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void send(int type, String body, String path, Class clazz,boolean flag) {
        (flag ? ClientFactory.getInstance().createSessionClient() : ClientFactory.getInstance().createClientWithTimeout(60))
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(clazz)
                .setId(type)
                .setUrl(ServerConfig.apiBaseUrl + path)
                .setContent(body)
                .asBuilder()
                .request(new RemoteCallback(this, resultListener));
    }

    public FileRenameMode(Context context) {
        super(context);
    }

    public void setCallback(ResultListener l) {
        this.resultListener = l;
    }

    /**
     * Asks the server to rename uploaded attachments by its rename rule; the answer comes under code.
     */
    public void rename(String[] paths, int code) {
        String body = RequestJsonBuilder.create().putStringList("fileNames", Arrays.asList(paths)).build();
        send(code, body, ApiPaths.enclosureAutoRename, BaseBean.class);
    }

    /**
     * Fetches the rename template of a rule; the answer (EditBean) comes under type.
     */
    public void requestRule(String ruleId, int type) {
        String body = RequestJsonBuilder.create().putObject("id", ruleId).putInt("type", type).build();
        send(type, body, ApiPaths.enclosureRenameTemplateEdit, EditBean.class);
    }
}
