/*
 * Describes one image tied to a labor-wage person, with ids linking it to a payment and a person,
 * an outer and an inner URL, naming and timing text, and a few int and boolean markers;
 * LaborPersonReimImageVo gathers lists of these under a label, and each field is only stored and
 * returned.
 */
package com.jalbevia.trip.reimbursement.bean;

public class IndividLaborWagePersonImage {
    private String id;
    private String paymentId; //业务号
    private String personCode; //个人号
    private String imageId; //图片id
    private String imageUrl;
    /**
     * Kept apart from imageUrl, and the class never chooses between the two, so callers decide
     * which URL to use.
     */
    private String innerImageUrl;
    private String imageName;
    /**
     * Kept as a string, so no date parsing or ordering happens here and callers get back exactly
     * the text that was set.
     */
    private String createTime; //创建日期
    private int relationType; //图片类型
    private String xmlOrderNo;
    /**
     * Like relationType and transferInner it has no initializer, so it reads false or 0 until set.
     */
    private boolean innerAdd;
    private int transferInner;
    /**
     * Starts at 0 explicitly, the only field in this class with an initializer.
     */
    private int size = 0;

    // 页面图片框
    public IndividLaborWagePersonImage() {
    }

    public String getInnerImageUrl() {
        return innerImageUrl;
    }

    public void setInnerImageUrl(String innerImageUrl) {
        this.innerImageUrl = innerImageUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPersonCode() {
        return personCode;
    }

    public void setPersonCode(String personCode) {
        this.personCode = personCode;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }


    public boolean isInnerAdd() {
        return innerAdd;
    }

    public void setInnerAdd(boolean innerAdd) {
        this.innerAdd = innerAdd;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }


    public int getTransferInner() {
        return transferInner;
    }

    public void setTransferInner(int transferInner) {
        this.transferInner = transferInner;
    }


    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getXmlOrderNo() {
        return xmlOrderNo;
    }

    public void setXmlOrderNo(String xmlOrderNo) {
        this.xmlOrderNo = xmlOrderNo;
    }
}
