package com.jalbevia.trip.train.view.orderdetails.core;

import android.content.Context;
import android.os.Bundle;

/**
 * Request interface
 */
public interface IRequest {

    /**
     * @return the data of the request
     */
    Bundle getBundle();

    void setBundle(Bundle bundle);//Set data

    void setHandler(IHandler firstHandler);//Set the first handler

    /**
     * Counterpart of setHandler. Both refer to the first handler of the chain.
     */
    IHandler getHandler();


    Context getContext();

    String getStatus();
}
