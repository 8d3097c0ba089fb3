// Stand-in for PatternLocker CellBean: one dot of the 3x3 grid, its position and whether it is hit.
package com.github.ihsg.patternlocker;

public class CellBean {
    public final int id;
    public final float x;
    public final float y;
    public final float radius;
    public boolean isHit;

    public CellBean(int id, float x, float y, float radius) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    public int getId() {
        return id;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getRadius() {
        return radius;
    }

    public boolean of(float x, float y, boolean enableSkip) {
        float dx = this.x - x, dy = this.y - y;
        float r = enableSkip ? radius : radius * 1.2f;
        return Math.sqrt(dx * dx + dy * dy) <= r;
    }
}
