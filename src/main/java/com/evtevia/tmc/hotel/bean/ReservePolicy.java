/*
 * Serializable policy group: a title plus a list of name/value items, each item also carrying a
 * scoreTitle.
 */
package com.evtevia.tmc.hotel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure, and changing the
 * fields changes it.
 */
public class ReservePolicy implements Serializable {

    /**
     * 政策标题
     */
    public String title;
    /**
     * 政策详情
     */
    public List<ReservePolicyItem> list;


    public static class ReservePolicyItem implements Serializable {
        /**
         * 政策名字
         */
        public String name;
        /**
         * 政策内容
         */
        public String value;
        public String scoreTitle;
    }
}
