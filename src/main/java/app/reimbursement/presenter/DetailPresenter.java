/*
 * Holds the state the detail presenters share: the record id read from the intent, a remote bound
 * to the activity that subclasses pass to each RemoteCallback, the details adapter and the
 * activity. initArgs only delegates to readIntentArgs. onPause and onResume are empty here, so
 * every lifecycle behavior lives in the subclass overrides.
 */
package app.reimbursement.presenter;

import android.view.View;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import base.BasePresenter;

import com.jalbevia.trip.reimbursement.adapter.viewdetails.ViewDetailsAdapter;
import com.jalbevia.trip.reimbursement.remote.BaseRemote;

import listener.ResultListener;

/**
 * Base for presenters that load a record and show it in a details list.
 */
public abstract class DetailPresenter extends BasePresenter implements ResultListener, View.OnClickListener {
    protected String recordId;
    protected BaseRemote remote;
    protected ViewDetailsAdapter adapter;
    protected BaseActivity activity;

    public DetailPresenter(BaseActivity activity) {
        this.activity = activity;
        remote = new BaseRemote(activity);

    }
    public void initArgs() {
        readIntentArgs();

    }

    public abstract void readIntentArgs();

    public abstract void loadData();

    public abstract void initViews();

    public void onPause() {

    }

    public void onResume() {

    }
}
