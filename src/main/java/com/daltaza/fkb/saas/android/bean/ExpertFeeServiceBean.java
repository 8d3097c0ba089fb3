/*
 * Pairs one BizMeet with the list of PracticePerson entries that go with it. The fields have
 * package access, so code in the same package can read or replace them without the accessors, and
 * nothing here copies or checks the list.
 */
package com.daltaza.fkb.saas.android.bean;

import java.util.List;

/**
 * 专家咨询费详情
 */
public class ExpertFeeServiceBean {

    //业务申请
    BizMeet bizMeetInfo;

    //专家咨询费详情信息
    List<PracticePerson> individLaborWagePersonInfos;

    public BizMeet getBizMeetInfo() {
        return bizMeetInfo;
    }

    /**
     * Returns the stored list reference itself, which is null until a list is set, so a caller
     * that changes it changes this bean's contents.
     */
    public List<PracticePerson> getIndividLaborWagePersonInfos() {
        return individLaborWagePersonInfos;
    }

    public void setBizMeetInfo(BizMeet bizMeetInfo) {
        this.bizMeetInfo = bizMeetInfo;
    }

    public void setIndividLaborWagePersonInfos(List<PracticePerson> individLaborWagePersonInfos) {
        this.individLaborWagePersonInfos = individLaborWagePersonInfos;
    }
}
