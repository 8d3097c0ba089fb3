/*
 * One hotel label: its text, border colour and text colour. Each getter returns "" for null, while
 * each setter stores its argument unchanged.
 */
package com.evtevia.tmc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class HotelLabelBean extends BaseBean {

    private String labelText;
    /**
     * A colour held as text; its format is not checked here.
     */
    private String labelBorderColor;
    private String labelColor;


    public String getLabelText() {
        // Returns "" for null, so a view never gets null text.
        return labelText == null ? "" : labelText;
    }

    public void setLabelText(String labelText) {
        // Stores null as given; only the getter maps it to "".
        this.labelText = labelText;
    }

    public String getLabelBorderColor() {
        return labelBorderColor == null ? "" : labelBorderColor;
    }

    public void setLabelBorderColor(String labelBorderColor) {
        this.labelBorderColor = labelBorderColor;
    }

    public String getLabelColor() {
        return labelColor == null ? "" : labelColor;
    }

    public void setLabelColor(String labelColor) {
        this.labelColor = labelColor;
    }
}
