/*
 * A click listener bound to one ConfirmOrderFragment that dismisses it and records the click
 * through handleDismissClick.
 */
package com.android.sgcc.flightlib.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final ConfirmOrderFragment fragment;

    public DismissClickListener(ConfirmOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ConfirmOrderFragment.handleDismissClick(this.fragment, view);
    }
}
