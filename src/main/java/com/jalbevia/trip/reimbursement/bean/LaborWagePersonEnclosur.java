/*
 * Describes one attachment of a labor-wage person, with ids tying it to a file, a payment and a
 * person, naming, size and URL text, and int and boolean markers; LaborPerson keeps a list of
 * these, and the class only stores and returns values.
 */
package com.jalbevia.trip.reimbursement.bean;

// 人员附件
public class LaborWagePersonEnclosur {
    private String fileInfoId;
    private String paymentId; //业务号
    private String personCode; //个人号
    private String fileName;
    private String imageUrl;
    private String innerImageUrl;
    private String fileSize;
    private int relationType; //  0:待上传
    /**
     * Held as a primitive boolean, so it is false until set, even though its accessors use the
     * boxed Boolean type.
     */
    private boolean innerPcFlag;
    private int transferInner;


    public String getFileInfoId() {
        return fileInfoId;
    }

    public void setFileInfoId(String fileInfoId) {
        this.fileInfoId = fileInfoId;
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

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInnerImageUrl() {
        return innerImageUrl;
    }

    public void setInnerImageUrl(String innerImageUrl) {
        this.innerImageUrl = innerImageUrl;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getInnerPcFlag() {
        return innerPcFlag;
    }

    /**
     * The field is primitive, so passing null here throws NullPointerException when the Boolean is
     * unboxed.
     */
    public void setInnerPcFlag(Boolean innerPcFlag) {
        this.innerPcFlag = innerPcFlag;
    }

    public int getTransferInner() {
        return transferInner;
    }

    public void setTransferInner(int transferInner) {
        this.transferInner = transferInner;
    }
}
