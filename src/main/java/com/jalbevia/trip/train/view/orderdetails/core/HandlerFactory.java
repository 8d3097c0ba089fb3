package com.jalbevia.trip.train.view.orderdetails.core;

/**
 * Creates the handlers.
 */
public class HandlerFactory {
    /**
     * Returns the first handler of the chain
     */
    public static IHandler createHandler() {
        // HandlerManager calls this once, from its constructor.
        return null;
    }
}
