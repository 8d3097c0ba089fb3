package com.daltaza.fkb.saas.android.view;

import android.content.Context;

/**
 * Divider between list rows; the same decoration as {@link DividerItemDecoration}.
 */
public class ListDividerDecoration extends DividerItemDecoration {
    public ListDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    public ListDividerDecoration(Context context, int orientation, int drawableId) {
        super(context, orientation, drawableId);
    }
}
