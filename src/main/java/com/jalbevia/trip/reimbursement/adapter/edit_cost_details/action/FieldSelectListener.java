package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.action;

import z8.ResultListener;

/**
 * Result listener tied to one SequenceFieldCollector. It receives its selection callbacks.
 */
class FieldSelectListener implements ResultListener {
    final SequenceFieldCollector collector;

    FieldSelectListener(SequenceFieldCollector collector) {
        this.collector = collector;
    }

    @Override
    public native void a(Object data, int position);

    @Override
    public native void z(int position, Object data);
}
