package com.daltaza.fkb.saas.android.view;

import android.content.Context;

/**
 * Divider between list rows; the same decoration as {@link DividerItemDecoration}.
 */
public class ItemDividerDecoration extends DividerItemDecoration {
    public ItemDividerDecoration(Context context, int orientation, int drawableId) {
        super(context, orientation, drawableId);
    }
}
