/*
 * Describes one quick-access entry: an icon given as a Drawable or a resource id, a label, an int
 * type, a GIF flag, and for some entries a URL and a title. Each of the four constructors fills a
 * different subset, and the rest keep Java defaults (null, 0, false). Code reading an entry must
 * therefore know which constructor built it, for example by checking whether getDrawable is null
 * before using getDrawableRes.
 */
package com.daltaza.fkb.saas.android.bean;

import android.graphics.drawable.Drawable;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class QuickBean extends BaseBean {

    private Drawable drawable;
    private int drawableRes;
    private String text;
    private int type;
    private String url;
    private String title;
    private boolean isGif;

    /**
     * Sets only the icon resource and text; type stays 0, and url, title and drawable stay null.
     */
    public QuickBean(int drawableRes, String text) {
        this.drawableRes = drawableRes;
        this.text = text;
    }

    public QuickBean(Drawable drawable, String text, int type){
        this.drawable = drawable;
        this.text = text;
        this.type = type;
    }

    /**
     * The only constructor taking both a URL and a resource id; drawable and title stay null.
     */
    public QuickBean(String url,String text,int type ,int drawableRes){
        this.url = url;
        this.text = text;
        this.type = type;
        this.drawableRes = drawableRes;
    }

    public QuickBean(Drawable drawable,String text,int type,String url,String title){
        this.drawable = drawable;
        this.text = text;
        this.type = type;
        this.url = url;
        this.title = title;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * No constructor sets isGif, only setGif, so it is false unless set afterwards.
     */
    public boolean isGif() {
        return isGif;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public void setGif(boolean gif) {
        isGif = gif;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "QuickBean{" +
                "drawable=" + drawable +
                ", drawableRes=" + drawableRes +
                ", text='" + text + '\'' +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                ", isGif=" + isGif +
                '}';
    }
}
