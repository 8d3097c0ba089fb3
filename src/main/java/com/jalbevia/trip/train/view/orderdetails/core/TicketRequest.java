/*
 * Holds what a handler chain reads: the Context for inflating, the Bundle whose "data" entry
 * carries the order, the status that picks the handler, and the chain's root.
 */
package com.jalbevia.trip.train.view.orderdetails.core;

import android.content.Context;
import android.os.Bundle;

public class TicketRequest implements IRequest {

    /**
     * Null until setBundle is called; BaseHandler then builds only the status view.
     */
    private Bundle bundle;
    private final Context context;
    /**
     * Compared with each handler's getStatus. A null status also matches a handler that returns
     * null.
     */
    private String status;
    IHandler rootHandLer;

    public TicketRequest(Context context) {

        this.context = context;
    }

    @Override
    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void setHandler(IHandler firstHandler) {
        rootHandLer = firstHandler;
    }

    @Override
    public IHandler getHandler() {
        return rootHandLer;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
