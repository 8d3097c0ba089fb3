/*
 * Holds a price summary, made of a total amount string and a list of labelled line items, each a
 * key/value pair of strings. Callers read the items through getPriceDescription, which never
 * returns null.
 */
package com.jalbevia.trip.train.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单改签支付信息展示，目前用于改签
 */
public class TrainPriceInfoBean implements Serializable {

    /**
     * 总费用，格式：20.00，没有货币符号
     */
    private String totalPrice;
    /**
     * 费用说明
     */
    private List<PriceItemBean> priceDescription;

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * 避免返回空
     */
    public List<PriceItemBean> getPriceDescription() {
        // If no list was set, each call returns a new empty ArrayList, so items added to it are
        // not kept in the bean; a list that was set is returned itself, so changes to it are kept.
        if (priceDescription == null) {
            return new ArrayList<>();
        }
        return priceDescription;
    }

    public void setPriceDescription(List<PriceItemBean> priceDescription) {
        this.priceDescription = priceDescription;

    }

    /**
     * As an inner (non-static) class, an item made in code needs an enclosing TrainPriceInfoBean,
     * written as outer.new PriceItemBean().
     */
    public class PriceItemBean implements Serializable {
        /**
         * 名称，如：票价、手续费、服务费、满意退款、电子客票、乘意险、
         *        航意险、销售价、保险金额
         */
        private String key;
        /**
         * 值，格式：-5.00，带正负符号
         */
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

}
