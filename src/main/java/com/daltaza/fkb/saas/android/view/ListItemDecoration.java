package com.daltaza.fkb.saas.android.view;

import android.content.Context;

/**
 * Divider between list rows; the same decoration as {@link DividerItemDecoration}.
 */
public class ListItemDecoration extends DividerItemDecoration {
    public ListItemDecoration(Context context, int orientation, int drawableId) {
        super(context, orientation, drawableId);
    }
}
