package com.jalbevia.trip.reimbursement.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The invoice folder's pager that lets itself intercept multi-pointer events even after a child
 * has asked it not to, under the reimbursement module's name.
 */
public class RTSMutipleTouchViewPager extends com.jalbevia.trip.lnvoiceclip.viewutils.RTSMutipleTouchViewPager {
    public RTSMutipleTouchViewPager(Context context) {
        super(context);
    }

    public RTSMutipleTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
