/*
 * Describes one home-page business entry: an int id, a display name, two icon strings and a
 * display flag. The bean only stores these values and never chooses between icon and
 * uncheckedIcon. toString writes all five fields for logging.
 */
package com.daltaza.fkb.saas.android.bean;

public class HomeBusinessItemBean {
    /**
     * id : 16
     * showName : 业务申请
     * hasDisplay : false
     */

    private int id;
    private String icon;
    private String showName;
    /**
     * A second icon string kept apart from icon; the caller decides which of the two to show.
     */
    private String uncheckedIcon;
    /**
     * Starts false until it is set. The boolean accessors follow the is/set pattern, so they are
     * isHasDisplay and setHasDisplay.
     */
    private boolean hasDisplay;

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getShowName() {
        return showName;
    }

    public String getUncheckedIcon() {
        return uncheckedIcon;
    }

    public boolean isHasDisplay() {
        return hasDisplay;
    }

    public void setHasDisplay(boolean hasDisplay) {
        this.hasDisplay = hasDisplay;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setUncheckedIcon(String uncheckedIcon) {
        this.uncheckedIcon = uncheckedIcon;
    }

    /**
     * Null strings print as 'null', while id and hasDisplay print without quotes.
     */
    @Override
    public String toString() {
        return "HomeBusinessItemBean{" +
                "id=" + id +
                ", icon='" + icon + '\'' +
                ", showName='" + showName + '\'' +
                ", uncheckedIcon='" + uncheckedIcon + '\'' +
                ", hasDisplay=" + hasDisplay +
                '}';
    }
}
