/*
 * Holds the options for the scan screen with their defaults and can be serialized as one object.
 * Colors are stored as color resource ids, not color values, so they must be resolved through a
 * Context. Only the laser color and full-screen flag have setters; every other option keeps its
 * default.
 */
package scan.config;

import android.content.pm.ActivityInfo;

import androidx.annotation.ColorRes;

import com.yzq.zxinglibrary.R;

import java.io.Serializable;

public class ScanConfig implements Serializable {
    /**
     * 是否开启闪光灯
     */
    private boolean flashOn = false;
    /**
     * 是否开启声音
     */
    private boolean beepEnabled = true;
    /**
     * 是否开启震动
     */
    private boolean vibrate = false;
    /**
     * 是否开启全屏
     */
    private boolean fullScreen = false;
    /**
     * Has no setter, so isAutoLight always returns false.
     */
    private boolean autoLight = false;
    /**
     * 是否从相册读取
     */
    private boolean showAlbum = false;
    /**
     * 背景颜色
     */
    @ColorRes
    private int backgroundColor = R.color.color_ffffff;
    /**
     * 系统屏幕方向
     */
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    /**
     * 激光线颜色
     */
    @ColorRes
    private int laserColor = R.color.color_0f13b5b1;

    public int getOrientation() {
        return orientation;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getLaserColor() {
        return laserColor;
    }

    public boolean isAutoLight() {
        return autoLight;
    }

    public boolean isShowAlbum() {
        return showAlbum;
    }

    public boolean isFlashOn() {
        return flashOn;
    }

    public boolean isBeepEnabled() {
        return beepEnabled;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    /**
     * Stores the value as given into a field meant to hold a color resource id.
     */
    public void setLaserColor(int laserColor) {
        this.laserColor = laserColor;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }
}
