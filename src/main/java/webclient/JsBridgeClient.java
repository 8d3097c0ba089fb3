package webclient;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.daltaza.fkb.saas.android.dialog.SelectGridMenu;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * Bridge client of the web screens: keeps the JS bridge running and closes the share menu
 * opened for the previous page when a new page starts loading.
 */
public class JsBridgeClient extends BridgeWebViewClient {

    private SelectGridMenu shareMenu;

    public JsBridgeClient(BridgeWebView webView) {
        super(webView);
    }

    public void attachShareMenu(SelectGridMenu shareMenu) {
        this.shareMenu = shareMenu;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (shareMenu != null && shareMenu.isShowing()) {
            shareMenu.dismiss();
        }
    }
}
