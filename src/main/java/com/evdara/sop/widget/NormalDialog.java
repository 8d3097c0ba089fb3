/*
 * Builds and configures a two-button alert dialog, plus a static helper that inflates any layout
 * and casts it to the caller's type. Builder setters only record texts, listeners, colours, a
 * custom content view and a cancel flag. Nothing touches a view until create() is called. create()
 * then inflates the dialog layout and shows or hides the title. A button appears only if its text
 * was set, and the shared divider is hidden when either button is missing. Message text takes
 * priority over a custom content view, and the builder returns a new NormalDialog on each call.
 */
package com.evdara.sop.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evdara.sop.R;

public class NormalDialog extends Dialog {
    /**
     * Inflates with a null parent, so the layout root's own XML layout params are not applied. The
     * cast is unchecked: a mismatch between the inflated root and T only fails with
     * ClassCastException where the caller assigns the result.
     */
    public static <T> T buildContentViews(Context context, int layoutId) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return (T) inflater.inflate(layoutId,null);
    }
    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private Context context;
        private View contentView;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener;

        /**
         * Stays false unless setTitle(String) or setTitle(String, boolean) is used. setTitle(int)
         * sets the text but leaves the title hidden.
         */
        private boolean isShowTitle = false;
        /**
         * -1 means "keep the layout's colour", so a requested colour of exactly -1 (opaque white
         * as an ARGB int) is never applied.
         */
        private int negativeColor=-1,positiveColor=-1;

        /**
         * One flag drives both back-key cancelling and touch-outside cancelling in create().
         */
        private boolean outSideCancel = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Can be called more than once; each call builds a separate dialog from the same builder
         * state.
         */
        public NormalDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final NormalDialog dialog = new NormalDialog(context,R.style.CustomDialog);
            View layout = inflater.inflate(R.layout.dialog_normal_layout, null);

            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            if (isShowTitle) {
                layout.findViewById(R.id.title).setVisibility(View.VISIBLE);
            } else {
                layout.findViewById(R.id.title).setVisibility(View.GONE);
            }

            ((TextView) layout.findViewById(R.id.title)).setText(title);

            // A null text hides the button and the divider. For example, with only a positive text
            // set, the negative button and the divider are both GONE.
            if (positiveButtonText != null) {
                ((Button) layout.findViewById(R.id.positiveButton)).setText(positiveButtonText);
                if (positiveColor!=-1){
                    ((Button) layout.findViewById(R.id.positiveButton)).setTextColor(positiveColor);
                }
                // With text but no listener, the button is shown but no click handler is attached
                // here, so clicking it does not dismiss the dialog. Listeners must dismiss the
                // dialog themselves if they want it closed.
                if (positiveButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.positiveButton))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    // Passes the dialog and BUTTON_POSITIVE so one listener can
                                    // tell which button fired. The analytics click is recorded
                                    // after the listener returns.
                                    positiveButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                }
            } else {
                // The divider sits between the two buttons, so it is hidden whenever either one is
                // absent.
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
                layout.findViewById(R.id.img_divider).setVisibility(View.GONE);
            }

            if (negativeButtonText != null) {
                ((Button) layout.findViewById(R.id.negativeButton)).setText(negativeButtonText);
                if (negativeColor!=-1){
                    ((Button) layout.findViewById(R.id.negativeButton)).setTextColor(negativeColor);
                }
                if (negativeButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.negativeButton))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(View v) {
                                    // Same pattern as the positive button, reporting
                                    // BUTTON_NEGATIVE.
                                    negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                }
                            });
                }
            } else {
                layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
                layout.findViewById(R.id.img_divider).setVisibility(View.GONE);
            }

            // Message wins: if both a message and a content view are set, the content view is
            // ignored.
            if (message != null) {
                // Messages longer than 20 characters are left-aligned; shorter ones keep the
                // layout's gravity. For example, a 12-character message keeps it and a
                // 25-character one becomes LEFT.
                if (message.length() > 20) {
                    ((TextView)layout.findViewById(R.id.message)).setGravity(Gravity.LEFT);
                }
                ((TextView)layout.findViewById(R.id.message)).setText(message);
                ((TextView)layout.findViewById(R.id.message)).setMovementMethod(ScrollingMovementMethod.getInstance());
            } else if (contentView != null) {
                ((LinearLayout)layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout)layout.findViewById(R.id.content)).addView(contentView,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            }

            dialog.setContentView(layout);
            // Both cancel paths follow outSideCancel, which defaults to true.
            dialog.setCancelable(outSideCancel);
            dialog.setCanceledOnTouchOutside(outSideCancel);
            return dialog;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            // getText returns a CharSequence, and the cast to String requires a plain-text
            // resource; styled text would not cast.
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setTitle(int title) {
            // Unlike setTitle(String), this overload does not make the title visible.
            this.title = (String) context.getText(title);
            return this;
        }


        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            isShowTitle = true;
            return this;
        }


        public Builder setNegativeButton(String negativeButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }


        /**
         * Sets the title text and its visibility explicitly, for example a hidden title that still
         * holds text.
         */
        public Builder setTitle(String title, boolean isShowTitle) {
            this.title = title;
            this.isShowTitle = isShowTitle;
            return this;
        }


        /**
         * Used only when no message has been set, because create() checks the message first.
         */
        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setNegativeButtonColor(int color){
            this.negativeColor=color;
            return this;
        }

        public Builder setOutsideCancel(boolean outCancel){
            this.outSideCancel=outCancel;
            return this;
        }

        public Builder setPositiveButtonColor(int color){
            this.positiveColor=color;
            return this;
        }
    }
}
