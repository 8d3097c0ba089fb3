/*
 * Describes a hotel's cancellation policy: heading texts for the table plus rows of name, value
 * and display colour, all kept as public strings.
 */
package com.evtevia.tmc.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class CancelPolicy implements Serializable {
    public String title;
    public String dateTitle;
    public String cancelTypeTitle;
    public String costTitle;
    public String cancelTypeContent;
    public List<CancelPolicyItem> list;

    /**
     * One row of the policy table; colour is held as text.
     */
    public static class CancelPolicyItem implements Serializable {
        public String name;
        public String value;
        public String colour;
    }
}
