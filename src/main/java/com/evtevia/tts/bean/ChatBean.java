/*
 * Carries one chat entry's data as plain mutable fields with getters and setters. Only setContent
 * changes its input, passing it through TextUtil.normalizeBrackets before storing it. Every other
 * setter stores the value exactly as given. The slot and travel-apply lists use the nested types
 * from PostResultBean.DataBean, so lists taken from a post result can be set on a ChatBean with no
 * conversion.
 */
package com.evtevia.tts.bean;

import java.util.List;

import app.util3.TextUtil;

/**
 * 聊天实体类
 */
public class ChatBean {
    /**
     * Stored unchanged by setText; unlike content, it is not passed through bracket normalization.
     */
    private String text;
    private String content;// 对话内容
    private String responseMessage;// 系统回复内容
    private String sceneCode;//业务类型
    private String name;//词槽意义

    private String instanceCode;//实例唯一标识
    private String hasInquiryTime;//是否带入参数
    private String fixed;
    private String val;


    /**
     * These boolean flags are false until set. Their getters use the isX form (isSend,
     * isDistinguish, isReserve), and their setters drop the prefix (setSend, setDistinguish,
     * setReserve).
     */
    private boolean isSend; // 是否是发送
    private boolean isDistinguish; // 是否需要识别
    private boolean isReserve; // 是否需要预定
    /**
     * The field name starts with a capital letter; getCxfs and setCxfs are its accessors.
     */
    private String Cxfs;   //出行方式
    private String code;
    /**
     * Written by setSlotList but read through getmList, because the class has no getSlotList.
     */
    private List<PostResultBean.DataBean.SlotListBean> slotList;
    private List<PostResultBean.DataBean.TravelApplyListBean> travelApplyListBean;
    private List<String> openFuntion;

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getCxfs() {
        return Cxfs;
    }

    public String getFixed() {
        return fixed;
    }

    public String getHasInquiryTime() {
        return hasInquiryTime;
    }

    public String getInstanceCode() {
        return instanceCode;
    }

    public String getName() {
        return name;
    }

    public List<String> getOpenFuntion() {
        return openFuntion;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public String getText() {
        return text;
    }

    public List<PostResultBean.DataBean.TravelApplyListBean> getTravelApplyListBean() {
        return travelApplyListBean;
    }

    public String getVal() {
        return val;
    }

    /**
     * Returns the slotList field even though the getter's name does not follow it, so callers
     * reading the slots must use this name.
     */
    public List<PostResultBean.DataBean.SlotListBean> getmList() {
        return slotList;
    }

    public boolean isDistinguish() {
        return isDistinguish;
    }

    public boolean isReserve() {
        return isReserve;
    }

    public boolean isSend() {
        return isSend;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContent(String content) {
        // getContent always returns this normalized form, never the raw argument; what happens on
        // null or empty input depends on TextUtil.
        String normalized = TextUtil.normalizeBrackets(content);
        this.content = normalized;
    }

    public void setCxfs(String cxfs) {
        // No this. qualifier is needed here because the parameter cxfs differs in case from the
        // field Cxfs.
        Cxfs = cxfs;
    }

    public void setDistinguish(boolean distinguish) {
        isDistinguish = distinguish;
    }

    public void setFixed(String fixed) {
        this.fixed = fixed;
    }

    public void setHasInquiryTime(String hasInquiryTime) {
        this.hasInquiryTime = hasInquiryTime;
    }

    public void setInstanceCode(String instanceCode) {
        this.instanceCode = instanceCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenFuntion(List<String> openFuntion) {
        this.openFuntion = openFuntion;
    }

    public void setReserve(boolean reserve) {
        isReserve = reserve;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public void setSend(boolean send) {
        isSend = send;
    }

    public void setSlotList(List<PostResultBean.DataBean.SlotListBean> slotList) {
        // Keeps the caller's list reference, not a copy, so later edits to that list show through
        // getmList. The other list setters, setTravelApplyListBean and setOpenFuntion, behave the
        // same way.
        this.slotList = slotList;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTravelApplyListBean(List<PostResultBean.DataBean.TravelApplyListBean> travelApplyListBean) {
        this.travelApplyListBean = travelApplyListBean;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
