package com.daltaza.fkb.saas.android.view;

import android.content.Context;

/**
 * Divider between list rows; the same decoration as {@link DividerItemDecoration}.
 */
public class LineItemDecoration extends DividerItemDecoration {
    public LineItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
