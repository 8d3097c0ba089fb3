/*
 * A SwipeRecyclerView subclass whose three constructors only forward to the parent, so it adds no
 * behaviour of its own.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class NotSideScrollRecyclerView extends SwipeRecyclerView {

    public NotSideScrollRecyclerView(Context context) {
        super(context);
    }

    public NotSideScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotSideScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
