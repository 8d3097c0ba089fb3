/*
 * Pairs a RelatedInfoBean with an int type. The constructor sets both, and setters can change
 * either later. Nothing here limits which type values are allowed or checks the bean for null.
 */
package com.evtevia.tts.bean;

/**
 * 关联信息
 */

public class RelatedInfoDataBean {

    private RelatedInfoBean relatedInfoBean;
    private int type;

    public RelatedInfoDataBean(RelatedInfoBean relatedInfoBean,int type) {
        this.relatedInfoBean = relatedInfoBean;
        this.type = type;
    }

    public RelatedInfoBean getRelatedInfoBean() {
        return relatedInfoBean;
    }

    public int getType() {
        return type;
    }

    public void setRelatedInfoBean(RelatedInfoBean relatedInfoBean) {
        this.relatedInfoBean = relatedInfoBean;
    }

    public void setType(int type) {
        this.type = type;
    }
}
