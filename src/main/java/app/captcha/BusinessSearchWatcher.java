/*
 * Resets the search activity's keyword to an empty string whenever the bound ClearEditText is
 * emptied. bind stores the field and the activity and toggles the soft keyboard. It then queues a
 * runnable on the field that enables and focuses it, and only then registers this watcher, so any
 * text change before that runnable runs goes unseen.
 */
package app.captcha;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import com.daltaza.fkb.saas.android.activity.business.BusinessSearchListActivity;
import com.daltaza.fkb.saas.android.view.ClearEditText;

public class BusinessSearchWatcher implements TextWatcher {

    private ClearEditText searchInput;
    private BusinessSearchListActivity activity;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only clearing the field resets the activity's keyword to "". Non-empty text is not
        // pushed from here.
        if (s.length() == 0) {
            activity.keyword = "";
        }
    }

    public void bind(ClearEditText editText, BusinessSearchListActivity activity) {
        this.searchInput = editText;
        this.activity = activity;
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, 2);
        // Posting defers the focus calls and the listener registration until the view's message
        // queue runs this runnable, so the watcher is attached only after bind has returned.
        searchInput.post(new Runnable() {
            @Override
            public void run() {
                searchInput.setFocusable(true);
                searchInput.setFocusableInTouchMode(true);
                searchInput.setEnabled(true);
                searchInput.requestFocus();
                searchInput.addTextChangedListener(BusinessSearchWatcher.this);
            }
        });
    }
}
