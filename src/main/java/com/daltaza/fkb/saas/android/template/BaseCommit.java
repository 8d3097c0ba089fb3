package com.daltaza.fkb.saas.android.template;

import app.callback3.ActTypeCallback;

/**
 * A form's submit step: check validates the form (true when it has an error), select picks the
 * approver and reports it to the listener.
 */
public abstract class BaseCommit {
    protected ActTypeCallback listener;

    public void setListener(ActTypeCallback listener) {
        this.listener = listener;
    }

    public abstract boolean check();

    public abstract void select();

    /** Picks the approver once the form passes its check. */
    public void submitOrSelect() {
        if (!check()) {
            select();
        }
    }
}
