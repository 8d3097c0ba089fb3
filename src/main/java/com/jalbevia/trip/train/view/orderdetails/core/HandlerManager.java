package com.jalbevia.trip.train.view.orderdetails.core;

import android.view.View;

/**
 * Holds the root handler created by HandlerFactory
 */
public class HandlerManager implements IHandler {

    private IHandler rootHandLer;

    public HandlerManager() {
        // The root handler is fetched once, at construction. No method in this class replaces it.
        rootHandLer = HandlerFactory.createHandler();
    }

    @Override
    public void setNextHandler(IHandler handler) {
        rootHandLer.setNextHandler(handler);
    }

    /**
     * The request is started at the root of the chain, which the request also keeps.
     */
    @Override
    public void doWorkHandler(IRequest request, IResponse response) {
        request.setHandler(rootHandLer);
        rootHandLer.doWorkHandler(request, response);
    }

    @Override
    public View getHandlerView() {
        return rootHandLer.getHandlerView();
    }
}
