package com.jalbevia.trip.train.view.orderdetails.core;

import android.view.View;

/**
 * Handle interface for creating Views
 */
public interface IHandler {

    /**
     * Sets the handler that follows this one in the chain.
     */
    void setNextHandler(IHandler handler);

    void doWorkHandler(IRequest request, IResponse response);


    /**
     * Get a view that you are responsible for generating
     */
    View getHandlerView();

}
