// Stand-in for the map/location SDK's map area inside a web page.
package cn.renrevan.commons.webview.common;

public class MapViewRectBean {
    private float x;
    private float y;
    private float width;
    private float height;
    private boolean fullScreen;

    public float getX() { return x; }
    public void setX(float x) { this.x = x; }
    public float getY() { return y; }
    public void setY(float y) { this.y = y; }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public float getHeight() { return height; }
    public void setHeight(float height) { this.height = height; }
    public boolean isFullScreen() { return fullScreen; }
    public void setFullScreen(boolean fullScreen) { this.fullScreen = fullScreen; }
}
