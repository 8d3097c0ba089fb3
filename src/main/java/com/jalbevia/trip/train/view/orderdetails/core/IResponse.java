package com.jalbevia.trip.train.view.orderdetails.core;

import java.util.Observable;

/**
 * Passes results on to the observers
 */
public interface IResponse {
    /**
     * Called when you need to update the interface
     */
    void notifyObservers(Object args);

    /**
     * Get the observable
     */
    Observable getObserver();
}
