package com.daltaza.fkb.saas.android.adapter.approve;

import android.content.Context;

/**
 * Detail rows of a home-visit (异地工作) application under approval: the same component rows, risk
 * tips and flow history as a travel application.
 */
public class ApplyVisitFamilyDetailAdapter extends ApplyDetailAdapter {

    public ApplyVisitFamilyDetailAdapter(Context context) {
        super(context);
    }
}
