/*
 * Shows a dialog with one message and a single confirm button, and the back key cannot close it.
 * The message and the confirm text are kept both in fields and in the arguments bundle, so
 * onCreate can restore them after the fragment is recreated. The confirm listener lives only in a
 * field, which means it must be set before the view is created and does not survive recreation.
 * Window size and the key filter are applied in onStart, before the superclass shows the dialog.
 */
package com.android.sgcc.flightlib.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.sgcc.flightlib.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public class MessageDialogFragment extends DialogFragment {
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_CONFIRM_TEXT = "confirm_text";
    /**
     * Holds the text until onViewCreated applies it. The empty default is kept only when no
     * arguments exist.
     */
    private CharSequence message = "";
    private String confirmText;
    private View.OnClickListener confirmListener;
    private TextView messageView;
    private TextView confirmButton;

    public static MessageDialogFragment newInstance(CharSequence message) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        fragment.message = message;
        Bundle args = new Bundle();
        args.putCharSequence(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Each lookup falls back to the current field when the key is absent. The confirm-text
            // key is present only after setConfirmText has been called on a fragment that has
            // arguments.
            message = args.getCharSequence(ARG_MESSAGE, message);
            confirmText = args.getString(ARG_CONFIRM_TEXT, confirmText);
        }
        // No title bar; the MessageDialogFragment theme supplies the rest of the look.
        setStyle(STYLE_NO_TITLE, R.style.MessageDialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_message_dialog, container, false);
        messageView = root.findViewById(R.id.message);
        confirmButton = root.findViewById(R.id.confirm_button);
        return root;
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        messageView.setText(message);
        // Null or empty confirm text keeps the label defined in the layout.
        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }
        // With a listener, this fragment never dismisses itself: the listener has to call
        // dismiss. Without one (for example after recreation, which loses it), confirm dismisses.
        if (confirmListener != null) {
            confirmButton.setOnClickListener(confirmListener);
        } else {
            confirmButton.setOnClickListener(v -> dismiss());
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Both the field and the arguments are read only in onCreate and onViewCreated, so a call made
     * after the view exists does not relabel the button. A fragment built without newInstance has
     * no arguments, and its text is kept in the field alone.
     */
    public void setConfirmText(String text) {
        this.confirmText = text;
        Bundle args = getArguments();
        if (args != null) {
            args.putString(ARG_CONFIRM_TEXT, text);
        }
    }

    /**
     * Takes effect only if called before onViewCreated. The listener replaces the default dismiss
     * action, so it must close the dialog itself.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public void onStart() {
        // This runs before super.onStart because DialogFragment shows the dialog there; the layout
        // and the key listener are then in place before it first appears.
        Dialog dialog = getDialog();
        if (null != dialog) {
            int width = LinearLayout.LayoutParams.MATCH_PARENT;
            int height = LinearLayout.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            dialog.setOnKeyListener(MessageDialogFragment::isBackKey);
        }
        super.onStart();
    }

    // Consumes the back key so it does not close the dialog.
    private static boolean isBackKey(final DialogInterface dialog, int keyCode, KeyEvent event) {
        // keyCode 4 is KeyEvent.KEYCODE_BACK. Returning true consumes both its down and up events,
        // while any other key returns false and gets default handling.
        return 4 == keyCode;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // The lifecycle overrides below call the superclass first and then notify the fragment
        // tracking helper.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
