/*
 * Holds only a context and sends no requests of its own.
 */
package com.jalbevia.trip.reimbursement.remote;

import android.content.Context;

public class ViewDetailsModel extends BaseRemote {
    public ViewDetailsModel(Context context) {
        super(context);
    }
}
