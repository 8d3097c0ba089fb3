package com.daltaza.fkb.saas.android.view;

import android.content.Context;

/**
 * Divider drawn from a drawable between list rows; the same decoration as
 * {@link DividerItemDecoration}.
 */
public class DrawableItemDecoration extends DividerItemDecoration {
    public DrawableItemDecoration(Context context, int orientation, int drawableId) {
        super(context, orientation, drawableId);
    }
}
