/*
 * Pairs a list of selected options with one boolean flag that defaults to false. The list starts
 * as an empty ArrayList, so the getter is non-null unless null is set.
 */
package com.evtevia.tmc.flight.bean;

import java.util.ArrayList;
import java.util.List;

public class FilterOptionWrapperBean {

    private List<SelectedOptionBean> currentSelectOptionList = new ArrayList<>();
    private boolean isSelectChild;

    public List<SelectedOptionBean> getCurrentSelectOptionList() {
        return currentSelectOptionList;
    }

    public boolean isSelectChild() {
        return isSelectChild;
    }

    /**
     * Replaces the held reference without copying, so later changes the caller makes to that list
     * show through here.
     */
    public void setCurrentSelectOptionList(List<SelectedOptionBean> currentSelectOptionList) {
        this.currentSelectOptionList = currentSelectOptionList;
    }

    public void setSelectChild(boolean selectChild) {
        isSelectChild = selectChild;
    }
}
