// Stand-in for the MNCalendar vertical config's ActionCallback: an action the calendar runs by key (e.g. "nextAction").
package com.maning.calendarlibrary.listeners;

public interface ActionCallback {
    void onAction();
}
