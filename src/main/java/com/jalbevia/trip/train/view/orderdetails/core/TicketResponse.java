/*
 * An Observable that pushes handler messages, such as the Message sent when the tips row is
 * tapped, to registered observers.
 */
package com.jalbevia.trip.train.view.orderdetails.core;

import java.util.Observable;
import java.util.Observer;

public class TicketResponse extends Observable implements IResponse {

    public static TicketResponse create() {
        return new TicketResponse();
    }

    @Override
    public void notifyObservers(Object arg) {
        // Observable.notifyObservers does nothing unless the changed flag is set, and it clears
        // the flag afterwards, so every call here reaches the observers.
        setChanged();
        super.notifyObservers(arg);
    }

    @Override
    public Observable getObserver() {
        return this;
    }

    @Override
    public void addObserver(Observer o) {
        super.addObserver(o);
    }
}
