/*
 * Groups a person's images under one label, pairing the label text with its
 * IndividLaborWagePersonImage entries; LaborPerson keeps a list of such groups, and both fields
 * here start null.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.util.List;

public class LaborPersonReimImageVo {

    private String label;

    private List<IndividLaborWagePersonImage> individLaborWagePersonImageList;

    public List<IndividLaborWagePersonImage> getIndividLaborWagePersonImageList() {
        return individLaborWagePersonImageList;
    }

    public void setIndividLaborWagePersonImageList(List<IndividLaborWagePersonImage> individLaborWagePersonImageList) {
        this.individLaborWagePersonImageList = individLaborWagePersonImageList;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
