/*
 * Holds the hot-area payload deserialized from JSON: a window size and a list of view rectangles.
 */
package cn.renrevan.commons.webview.bean;

import java.util.ArrayList;
import java.util.List;

public class WebAreaBean {
    public WindRect windRect;
    public List<ViewRect> viewRects;
    /**
     * Starts with an empty list; setViewRects replaces the list reference rather than copying it.
     */
    public WebAreaBean() {
        viewRects = new ArrayList<>();
    }

    public List<ViewRect> getViewRects() {
        return viewRects;
    }

    public WindRect getWindRect() {
        return windRect;
    }

    public void setViewRects(List<ViewRect> viewRects) {
        this.viewRects = viewRects;
    }

    public void setWindRect(WindRect windRect) {
        this.windRect = windRect;
    }
}
