/*
 * Collects the text, icon resource, button text and click listener for one state of a status view
 * through setters that each return the same object, so the calls chain. The getters hand the
 * values back as they were set to whatever draws the state. Nothing is checked, and a later call
 * to the same setter replaces the earlier value.
 */
package app.quanotec.net.basemoudel.remote.bean;

import android.view.View;

/**
 * What a StatusView shows for one state: message, icon, button text and the retry listener.
 * Built by chaining: new CustomStateOptions().message(..).image(..).buttonText(..).buttonClickListener(..).
 */
public class CustomStateOptions {
    private String message;
    /**
     * Stays 0 when image() is never called.
     */
    private int imageRes;
    private String buttonText;
    private View.OnClickListener clickListener;

    public CustomStateOptions message(String message) {
        this.message = message;
        return this;
    }

    public CustomStateOptions image(int imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    public CustomStateOptions buttonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public CustomStateOptions buttonClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getButtonText() {
        return buttonText;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
