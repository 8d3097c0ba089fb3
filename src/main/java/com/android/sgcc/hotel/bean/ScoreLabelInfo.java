/*
 * Score label text: a big title, a small title, a text for the big title and a list of lines for
 * the small title, with plain getters and setters. HotelReserveModel puts an instance under
 * scoreLabelInfo in its basic-info and real-time-price request bodies, where Gson writes these
 * private fields by name.
 */
package com.android.sgcc.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class ScoreLabelInfo implements Serializable {
    private String bigTitle;
    private String smallTitle;
    private String bigTitleText;
    private List<String> smallTitleText;

    public String getBigTitle() {
        return bigTitle;
    }

    public void setBigTitle(String bigTitle) {
        this.bigTitle = bigTitle;
    }

    public String getSmallTitle() {
        return smallTitle;
    }

    public void setSmallTitle(String smallTitle) {
        this.smallTitle = smallTitle;
    }

    public String getBigTitleText() {
        return bigTitleText;
    }

    public void setBigTitleText(String bigTitleText) {
        this.bigTitleText = bigTitleText;
    }

    public List<String> getSmallTitleText() {
        return smallTitleText;
    }

    public void setSmallTitleText(List<String> smallTitleText) {
        this.smallTitleText = smallTitleText;
    }

    @Override
    public String toString() {
        // Quotes the three string fields but not the list, which prints through List.toString; a
        // null string field prints as 'null' inside the quotes.
        return "ScoreLabelInfo{" +
                "bigTitle='" + bigTitle + '\'' +
                ", smallTitle='" + smallTitle + '\'' +
                ", bigTitleText='" + bigTitleText + '\'' +
                ", smallTitleText=" + smallTitleText +
                '}';
    }
}
