// Stand-in for the map/location SDK's sprite sheet entry: the cell of one icon.
package cn.renrevan.api.plugins.traffic;

public class SpriteItemBean {
    private int x;
    private int y;
    private int width;
    private int height;
    private int pixelRatio;
    private boolean sdf;

    public int getX() { return x; }
    public void setX(int x) { this.x = x; }
    public int getY() { return y; }
    public void setY(int y) { this.y = y; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public void setPixelRatio(int pixelRatio) { this.pixelRatio = pixelRatio; }
    public void setSdf(boolean sdf) { this.sdf = sdf; }
}
