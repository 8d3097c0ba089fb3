package com.android.sgcc.hotel.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Swaps between the menu and result views on blank input, and spaces fuzzy-match requests at least
 * 200 ms apart.
 */
class SearchTextWatcher implements TextWatcher {
    final HotelSearchActivity activity;

    /** The edit skipped inside the 200 ms window, asked for once the window has passed. */
    private final Runnable pendingRequest = new Runnable() {
        @Override
        public void run() {
            activity.lastInputTime = System.currentTimeMillis();
            activity.requestFuzzyMatches();
        }
    };

    SearchTextWatcher(HotelSearchActivity activity) {
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    @SuppressLint("NotifyDataSetChanged")
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.activity.searchInput.getText().toString().trim().isEmpty()) {
            if (this.activity.resultContainer.getVisibility() == View.VISIBLE) {
                this.activity.menuList.setVisibility(View.VISIBLE);
                this.activity.resultContainer.setVisibility(View.GONE);
                this.activity.clearButton.setVisibility(View.GONE);
            }
        } else {
            if (this.activity.menuList.getVisibility() == View.VISIBLE) {
                this.activity.clearButton.setVisibility(View.VISIBLE);
            }
        }
        this.activity.searchInput.removeCallbacks(this.pendingRequest);
        if (this.activity.searchInput.getText().toString().trim().isEmpty()) {
            this.activity.fuzzyItems.clear();
            this.activity.resultAdapter.notifyDataSetChanged();
            return;
        }
        //控制搜索频率
        if (this.activity.lastInputTime < 1L) {
            this.activity.lastInputTime = System.currentTimeMillis();
            this.activity.requestFuzzyMatches();
        } else {
            final long interval = System.currentTimeMillis();
            // Skipped edits leave lastInputTime unchanged, so the window counts from the last
            // request; the last skipped edit is asked for when the window ends. With keys at 0,
            // 100 and 250 ms, requests go out at 0, 200 and 400.
            if (interval - this.activity.lastInputTime < 200L) {
                this.activity.searchInput.postDelayed(this.pendingRequest, 200L - (interval - this.activity.lastInputTime));
                return;
            }
            this.activity.requestFuzzyMatches();
            this.activity.lastInputTime = interval;
        }
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
    }
}
