/*
 * Loads a page of the invoice list or a single invoice's details and reports through the
 * ActivityInitializer passed to the constructor. That callback must be non-null, since every
 * result path calls it. The list request uses id 6 and the detail request uses id 7. For the list,
 * each outcome is mapped to a small int code that tells the screen whether a first or later page
 * loaded, came back empty, or failed.
 */
package com.jalbevia.trip.lnvoiceclip.model;

import android.content.Context;
import android.text.TextUtils;

import adapter.ClientFactory;

import app.invoice2.JsonBuilder;

import callback.ActivityInitializer;
import callback.SimpleResponseCallback;

import com.jalbevia.trip.lnvoiceclip.bean.InvoiceLipBean;
import com.jalbevia.trip.lnvoiceclip.bean.InvoiceLipData;

import app.config2.ApiConfig;
import app.config2.TordaTraApi;

import headers.LcHeadHelper;

import java.util.List;

public class InvoiceLipModel extends BaseRemote {

    public InvoiceLipModel(Context context, ActivityInitializer callback) {
        super(context, callback);
    }

    /**
     * Optional filters are left out of the body: blank dates are skipped, and a ticket type or
     * status of 0 or -1 means no filter. usePage is always "1", and total 1 is added only when
     * isGetTypeCount is set.
     */
    public void loadInvoiceList(final int pageIndex, int pageSize, String dateStart, String dateEnd, int ticketType, int ticketStatus, String userId, boolean isGetTypeCount, String searchCondition) {

        JsonBuilder jsonBuilder = JsonBuilder.create().putInt("pageIndex", pageIndex)
                .putObject("usePage", "1").putObject("userId", userId)
                .putInt("pageSize", pageSize).putObject("searchCondition", searchCondition);

        if(!TextUtils.isEmpty(dateStart)){
            jsonBuilder.putObject("dateStart", dateStart);
        }

        if(!TextUtils.isEmpty(dateEnd)){
            jsonBuilder.putObject("dateEnd", dateEnd);
        }

        if(ticketType!= 0 && ticketType!= -1){
            jsonBuilder.putInt("ticketType", ticketType);
        }

        if(ticketStatus != 0 && ticketStatus != -1){
            jsonBuilder.putInt("ticketStatus", ticketStatus);
        }

        if(isGetTypeCount){
            jsonBuilder.putInt("total", 1);
        }

        String json = jsonBuilder.toJsonString();

        ClientFactory.getInstance().createShortTimeoutClient()
                .setHeader(LcHeadHelper.getInstance().getHeaders())
                .setClazz(InvoiceLipBean.class)
                .setId(6)
                .setUrl(ApiConfig.baseUrl + TordaTraApi.listPath)
                .setContent(json)
                .asBuilder()
                .request(new SimpleResponseCallback<InvoiceLipBean>() {
                    // A network or parse failure first goes through handleError for a toast. It
                    // then reports 4 for a later page and 5 for the first.
                    @Override
                    public void onError(Exception error, int id, String response) {
                        handleError(error, response);
                        if (pageIndex > 1) {
                            callback.onFailure(6, 4);
                        } else {
                            callback.onFailure(6, 5);
                        }
                    }

                    @Override
                    public void onSuccess(InvoiceLipBean response, int id) {

                        // A page counts as loaded only when hasError is false and the list is
                        // non-empty. Success reports 1 when pageIndex is 1 and 2 otherwise. An
                        // empty list or an error status reports 4 for pages above 1 and 3
                        // otherwise. So pageIndex 0 with data reports 2, while pageIndex 0 without
                        // data reports 3.
                        if (!hasError(response)) {
                            List<InvoiceLipData.InvoiceLipInfo> datas = response.getData().getList();
                            if (datas != null && datas.size() > 0) {
                                if (pageIndex == 1) {
                                    callback.onSuccess(response, 1);
                                } else {
                                    callback.onSuccess(response, 2);
                                }
                            } else {
                                if (pageIndex > 1) {
                                    callback.onFailure(id, 4);
                                } else {
                                    callback.onFailure(id, 3);
                                }
                            }
                        } else {
                            if (pageIndex > 1) {
                                callback.onFailure(id, 4);
                            } else {
                                callback.onFailure(id, 3);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches one invoice by id and forwards the parsed bean on success; any failure reports 3.
     */
    public void getInvoiceDetail(String id) {
        String json = JsonBuilder.create().putObject("id", id).toJsonString();

        ClientFactory.getInstance().createShortTimeoutClient()
                .setHeader(LcHeadHelper.getInstance().getHeaders())
                .setClazz(InvoiceLipBean.class)
                .setId(7)
                .setUrl(ApiConfig.baseUrl + TordaTraApi.deletePath)
                .setContent(json)
                .asBuilder()
                .request(new SimpleResponseCallback<InvoiceLipBean>() {
                    @Override
                    public void onSuccess(InvoiceLipBean response, int id) {
                        if (!hasError(response)) {
                            callback.onSuccess(response, id);
                        } else {
                            callback.onFailure(id, 3);
                        }
                    }

                    // Unlike the list request, this error path skips handleError, so no toast
                    // appears.
                    @Override
                    public void onError(Exception error, int id, String response) {
                        callback.onFailure(id, 3);
                    }
                });

    }
}
