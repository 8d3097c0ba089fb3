/*
 * Decides whether a touch event falls inside hot-area rectangles parsed from a JSON payload, or
 * inside a map rectangle given as percentages of the display. initWebHotArea parses the JSON into
 * webAreaBean and sets mIsAllMapHotArea. isInHotArea then scales each stored rectangle from dp to
 * pixels using the display density and tests the touch point against it. isInMapMotionEvent scales
 * a MapViewRectBean by the display size instead. isInHotArea returns false while webAreaBean is
 * null, as it is before a successful parse.
 */
package cn.renrevan.commons.webview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import cn.renrevan.commons.webview.bean.ViewRect;
import cn.renrevan.commons.webview.bean.WebAreaBean;
import cn.renrevan.commons.webview.common.MapViewRectBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class WebViewUtil {
    public static final String TAG = "WebViewUtil";
    public Activity mActivity;
    /**
     * Parsed rectangles in dp with zero-size entries removed; null until initWebHotArea parses
     * JSON.
     */
    public WebAreaBean webAreaBean;
    /**
     * True when the whole map counts as hot area; set by the constructor and forced true by
     * initWebHotArea for empty JSON or an empty rectangle list.
     */
    public boolean mIsAllMapHotArea;

    public WebViewUtil(Activity activity, boolean isAllMapHotArea) {
        this.mActivity = activity;
        this.mIsAllMapHotArea = isAllMapHotArea;
    }

    /**
     * Returns densityDpi over the 160 dpi baseline, read from the default display's real metrics;
     * for example, 480 dpi gives 3.0.
     */
    private double getDpi(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getRealMetrics(dm);
        double density = dm.densityDpi / 160d;
        Log.d(TAG, "getDpi=" + density);
        return density;
    }

    public boolean getIsAllMapHotArea() {
        Log.d(TAG, "1111=x 123== isAllMapHotArea: " + mIsAllMapHotArea);
        return mIsAllMapHotArea;
    }


    public void initWebHotArea(String json) {

        // Null or empty JSON means every part of the map is hot, and webAreaBean is left as it
        // was.
        if (TextUtils.isEmpty(json)) {
            Log.d(TAG, "123==isAllMapHotArea = true");
            mIsAllMapHotArea = true;
            return;
        }
        try {
            //需要将json中没有设置宽高有值得元素删除
            Gson gson = new Gson();
            webAreaBean = gson.fromJson(json, WebAreaBean.class);
            if (webAreaBean.getViewRects() == null || webAreaBean.getViewRects().size() == 0) {
                Log.d(TAG, "123==isAllMapHotArea = true");
                mIsAllMapHotArea = true;
            } else {
                // Rebuilds the bean, keeping the window rect and only rectangles with non-zero
                // width and height. The flag turns false even if every rectangle is filtered out,
                // and then isInHotArea finds no hit.
                WebAreaBean temp = new WebAreaBean();
                temp.setWindRect(webAreaBean.getWindRect());
                List<ViewRect> viewRects = new ArrayList<>();
                for (ViewRect viewRect : webAreaBean.getViewRects()) {
                    if (viewRect.getWidth() == 0 || viewRect.getHeight() == 0) {
                        continue;
                    }
                    viewRects.add(viewRect);
                }
                temp.setViewRects(viewRects);
                webAreaBean = temp;
                mIsAllMapHotArea = false;
            }


        } catch (Exception e) {
            // Any exception is only logged, and the flag keeps its previous value.
            Log.d(TAG, e.getMessage());
        }
    }

    /**
     * Returns true at the first stored rectangle that contains the touch point, with inclusive
     * bounds.
     */
    public boolean isInHotArea(MotionEvent motionEvent) {
        Log.d(TAG, "isInHotArea 1111==" + webAreaBean);
        if (webAreaBean == null) {
            return false;
        }


        //获取事件点
        double eventx = motionEvent.getX();
        double eventy = motionEvent.getY();
        Log.d(TAG, "isInHotArea eventx=" + eventx + ",eventy=" + eventy);

        //将dp 转换x=v*dpi
        if (webAreaBean.getViewRects() != null && webAreaBean.getViewRects().size() > 0) {
            // Rectangles are stored in dp and are multiplied by the density to compare with
            // MotionEvent pixel coordinates; for example, x=10 and width=100 at density 3.0 span
            // 30 to 330 px.
            for (ViewRect viewRect : webAreaBean.getViewRects()) {
                //左边界
                double xleft = switchScreenPostion(viewRect.getX());
                //右边界
                double xright = switchScreenPostion(viewRect.getX() + viewRect.getWidth());
                //上边界
                double ytop = switchScreenPostion(viewRect.getY());
                //下边界
                double ybottom = switchScreenPostion(viewRect.getY() + viewRect.getHeight());


                Log.d(TAG, "isInHotArea xleft=" + xleft + ",xright=" + xright + ",ytop=" + ytop + ",ybottom=" + ybottom);

                if (eventx >= xleft && eventx <= xright && eventy >= ytop && eventy <= ybottom) {
                    Log.d(TAG, "isInHotArea true," + "eventx=" + eventx + ",eventY=" + eventy + ",xleft=" + xleft + ",xright=" + xright + ",ytop=" + ytop + ",ybottom=" + ybottom);
                    return true;
                }
            }
        }
        Log.d(TAG, "1111==false=");
        return false;
    }

    /**
     * Map rect values are percentages of the display width and height, and a full-screen map
     * accepts every event.
     */
    public boolean isInMapMotionEvent(MotionEvent motionEvent, MapViewRectBean mapViewRectBean) {
        if (mapViewRectBean.isFullScreen()) {
            return true;
        }
        //获取事件点
        double eventx = motionEvent.getX();
        double eventy = motionEvent.getY();

        // Example: x=10 and width=50 on a 1080-wide display give xleft 108 and xright 648, with
        // inclusive bounds.
        int displayWidth = DisplayUtils.getDisplayWidth(mActivity);
        int displayHeight = DisplayUtils.getDisplayHeiget(mActivity);

        //左边界
        double xleft = mapViewRectBean.getX() / 100.0 * displayWidth;
        //右边界
        double xright = mapViewRectBean.getX() / 100.0 * displayWidth + mapViewRectBean.getWidth() / 100.0 * displayWidth;
        //上边界
        double ytop = mapViewRectBean.getY() / 100.0 * displayHeight;
        //下边界
        double ybottom = mapViewRectBean.getY() / 100.0 * displayHeight + mapViewRectBean.getHeight() / 100.0 * displayHeight;
        Log.d("test", "55551111=" + "xleft=" + xleft + ",xright=" + xright + ",ytop=" + ytop + ",ybottom=" + ybottom);
        if (eventx >= xleft && eventx <= xright && eventy >= ytop && eventy <= ybottom) {
            Log.d("test", "555551111=== true");
            return true;
        }
        return false;
    }

    /**
     * Converts dp to pixels, re-reading the display metrics on every call, four times per
     * rectangle.
     */
    private double switchScreenPostion(double x) {
        return getDpi(mActivity) * x;
    }
}
