/*
 * Remembers which filter option was picked last: its parent category, the option object itself, a
 * two-level position and a compare type, so a filter view can restore the earlier choice.
 */
package com.evtevia.tmc.flight.bean;

/**
 * 记录上一次选中的选项的位置
 */
public class SelectedOptionBean {
    // 上层分类的id(父级)
    private String parentType;
    private PrivateFlightBean.DataBean.ScreenListBean.OptionListBean optionListBean;
    /**
     * firstIndex and secondIndex start at 0 before any setter runs, which cannot be told apart
     * from a real choice at position 0.
     */
    private int firstIndex;
    private int secondIndex;
    // 比较类型
    private String compareType;

    public String getCompareType() {
        return compareType;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public PrivateFlightBean.DataBean.ScreenListBean.OptionListBean getOptionListBean() {
        return optionListBean;
    }

    public String getParentType() {
        return parentType;
    }

    public int getSecondIndex() {
        return secondIndex;
    }

    public void setCompareType(String compareType) {
        this.compareType = compareType;
    }

    public void setFirstIndex(int firstIndex) {
        this.firstIndex = firstIndex;
    }

    public void setOptionListBean(PrivateFlightBean.DataBean.ScreenListBean.OptionListBean optionListBean) {
        this.optionListBean = optionListBean;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    public void setSecondIndex(int secondIndex) {
        this.secondIndex = secondIndex;
    }
}
