package pay;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;

/**
 * Hands an Alipay H5 cashier URL met in a web view to the Alipay SDK, which pays in the Alipay
 * app when it is installed; the page the payment returns to is then loaded in the web view.
 */
public class PayUrlHandler {

    /** true when the URL was an Alipay payment and the SDK took it over. */
    public boolean handleUrl(final Activity activity, String url, final WebView webView) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return false;
        }
        PayTask task = new PayTask(activity);
        return task.payInterceptorWithUrl(url, true, result -> {
            final String returnUrl = result == null ? null : result.getReturnUrl();
            if (!TextUtils.isEmpty(returnUrl) && webView != null) {
                activity.runOnUiThread(() -> webView.loadUrl(returnUrl));
            }
        });
    }
}
