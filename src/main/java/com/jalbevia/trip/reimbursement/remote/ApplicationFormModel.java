/*
 * Posts one application-form query and lets ApplicationFormCallback report the outcome to the
 * ActivityInitializer.
 */
package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

import adapter.ClientFactory;
import app.config.ServerConfig;
import app.reimbursement.navigation.RequestJsonBuilder;
import callback.ActivityInitializer;
import com.jalbevia.trip.reimbursement.bean.ApplicationFormBean;
import rts.RtsHeadHelper;

public class ApplicationFormModel extends BaseRemote {
    /**
     * Only the two-argument form gives ApplicationFormCallback a callback to report to.
     */
    public ApplicationFormModel(Context context) {
        super(context);
    }

    public ApplicationFormModel(Context c, ActivityInitializer callback) {
        super(c, callback);
    }

    /**
     * Application forms of one type and date range among the allowed type ids; the answer comes
     * under code 1.
     */
    public void loadApplicationForms(String typeCode, String dateCode, String typeIds) {
        // typeIds is sent as one string, exactly as the caller joined it.
        String o = RequestJsonBuilder.create().putObject("type", typeCode).putObject("date", dateCode)
                .putObject("typeIds", typeIds).build();
        // The id is always 1, so every answer from this model comes under code 1.
        ClientFactory.getInstance().createSessionClient()
                .setHeader(RtsHeadHelper.getInstance().getHeaders())
                .setClazz(ApplicationFormBean.class)
                .setId(1)
                .setUrl(ServerConfig.apiBaseUrl + "mobileReimb/getApplicationFormList")
                .setContent(o)
                .asBuilder()
                .request(new ApplicationFormCallback(this));
    }
}
