/*
 * Builds every WebView instance on a context made by createConfigurationContext with a default
 * Configuration, rather than on the context the caller passes in.
 */
package com.evtevia.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        super(createBaseContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(createBaseContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle) {
        super(createBaseContext(context), attrs, defStyle);
    }

    /**
     * Returns a new Context whose resources are adjusted to a fresh Configuration; the caller's
     * context itself is left unchanged.
     */
    public static Context createBaseContext(Context context) {
        return context.createConfigurationContext(new Configuration());
    }
}
