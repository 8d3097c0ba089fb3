/*
 * Holds the projectClasses list of ProjectClasses entries; it is null until set and
 * getProjectClasses returns the stored list itself.
 */
package com.daltaza.fkb.saas.android.bean;

import java.util.List;

public class ListDicInfoData {
    private List<ProjectClasses> projectClasses = null;

    public List<ProjectClasses> getProjectClasses() {
        return projectClasses;
    }

    public void setProjectClasses(List<ProjectClasses> projectClasses) {
        this.projectClasses = projectClasses;
    }
}
