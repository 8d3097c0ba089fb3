/*
 * Base for the train activities that keeps a shared ActivityStack current: each instance adds
 * itself once created and removes itself when destroyed, so the stack holds only activities not
 * yet destroyed.
 */
package com.jalbevia.trip.train.activity;

import android.os.Bundle;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.train.ActivityStack;

public abstract class BaseTrainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().getActivities().add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().getActivities().remove(this);
    }
}
