/*
 * Carries a cancellation policy made of several heading strings and a list of name/value rows,
 * each with an int colour; the outer class and the row class both implement Serializable.
 */
package com.android.sgcc.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class CancelPolicy implements Serializable {

    public String title;
    public String cancelTypeTitle;
    public String cancelTypeContent;
    public String dateTitle;
    public String costTitle;

    public List<CancelPolicyItem> list;

    public static class CancelPolicyItem implements Serializable {

        public String name;
        public String value;
        public int colour;
    }
}
