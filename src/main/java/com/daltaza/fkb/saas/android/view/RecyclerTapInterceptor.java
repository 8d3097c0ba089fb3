/*
 * Swallows taps on a RecyclerView's rows while leaving scrolls alone. Every touch event is fed to
 * a GestureDetector from onInterceptTouchEvent, and the listener answers true only when a single
 * tap ends. Intercepting that release keeps it from reaching the row, so the row's click never
 * completes, while moves and flings pass through untouched.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a list read-only: taps on its rows are swallowed, while scrolling still works.
 */
public final class RecyclerTapInterceptor implements RecyclerView.OnItemTouchListener {
    private final GestureDetector tapDetector;

    /**
     * Private so that create, which builds the interceptor and attaches it in one step, is the
     * only way to get one.
     */
    private RecyclerTapInterceptor(Context context) {
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // True only at the lifting finger of a tap. For a down, a move or a fling the
                // detector returns false, so the list still scrolls.
                return true;
            }
        });
    }

    /** Puts a tap interceptor on the list and returns it. */
    public static RecyclerTapInterceptor create(Context context, RecyclerView recyclerView) {
        RecyclerTapInterceptor interceptor = new RecyclerTapInterceptor(context);
        recyclerView.addOnItemTouchListener(interceptor);
        return interceptor;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        return tapDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
