/*
 * Result listener holding the SequenceFieldCollector that created it. Both onSuccess and onFailure
 * are native, so how results reach the collector is not visible in Java.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import listener.ResultListener;

class FieldSelectListener implements ResultListener {
    final SequenceFieldCollector collector;

    FieldSelectListener(SequenceFieldCollector collector) {
        this.collector = collector;
    }

    @Override
    public native void onSuccess(Object data, int position);

    @Override
    public native void onFailure(int position, Object data);
}
