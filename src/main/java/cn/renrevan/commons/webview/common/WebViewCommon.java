/*
 * Thin facade that creates one WebViewUtil for the given activity and forwards each call to it
 * unchanged. initWebHotArea must therefore go through it before isInHotArea can report any hit.
 */
package cn.renrevan.commons.webview.common;

import android.app.Activity;
import android.view.MotionEvent;

import cn.renrevan.commons.webview.WebViewUtil;

public class WebViewCommon {
    /**
     * Public, so callers can also reach the helper and its state directly.
     */
    public WebViewUtil webViewUtil;

    public WebViewCommon(Activity activity, boolean isAllMapHotArea) {
        webViewUtil = new WebViewUtil(activity, isAllMapHotArea);
    }



    public boolean getIsAllMapHotArea() {
        return  webViewUtil.getIsAllMapHotArea();
    }

    public void initWebHotArea(String s) {
         webViewUtil.initWebHotArea(s);
    }

    public boolean isInHotArea(MotionEvent event) {
        return webViewUtil.isInHotArea(event);
    }

    public boolean isInMapMotionEvent(MotionEvent ev, MapViewRectBean mapViewRectBean) {
        return webViewUtil.isInMapMotionEvent(ev,mapViewRectBean);
    }
}
