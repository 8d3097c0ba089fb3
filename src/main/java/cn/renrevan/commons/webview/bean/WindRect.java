/*
 * Plain holder for a window's width and height as doubles; WebViewUtil carries it across when
 * filtering rectangles but never reads it.
 */
package cn.renrevan.commons.webview.bean;

public class WindRect {
    public double winHeight;
    public double winWidth;

    public double getWinHeight() {
        return winHeight;
    }

    public double getWinWidth() {
        return winWidth;
    }

    public void setWinHeight(double winHeight) {
        this.winHeight = winHeight;
    }

    public void setWinWidth(double winWidth) {
        this.winWidth = winWidth;
    }
}
