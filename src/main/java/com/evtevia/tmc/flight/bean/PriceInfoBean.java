/*
 * Holds a price breakdown: totalPrice and a type code with its description, plus priceList lines
 * of name, value and type. Amounts are strings and priceType is an int, so an absent priceType
 * reads as 0.
 */
package com.evtevia.tmc.flight.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PriceInfoBean implements Serializable {
    private List<PriceListBean> priceList;
    private String priceTypeDesc;
    private int priceType;
    private String totalPrice;

    public List<PriceListBean> getPriceList() {
        return priceList;
    }

    public String getPriceTypeDesc() {
        return priceTypeDesc;
    }

    public int getPriceType() {
        return priceType;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    /**
     * One breakdown line; value stays the string as received, so any arithmetic must parse it
     * first.
     */
    public static class PriceListBean implements Serializable {
        private String name;
        private String value;
        private String type;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getType() {
            return type;
        }

    }
}
