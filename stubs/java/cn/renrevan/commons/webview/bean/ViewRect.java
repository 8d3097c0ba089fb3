// Stand-in for the map/location SDK's web area rectangle (read from JSON).
package cn.renrevan.commons.webview.bean;

public class ViewRect {
    private float x;
    private float y;
    private float width;
    private float height;

    public float getX() { return x; }
    public void setX(float x) { this.x = x; }
    public float getY() { return y; }
    public void setY(float y) { this.y = y; }
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public float getHeight() { return height; }
    public void setHeight(float height) { this.height = height; }
}
