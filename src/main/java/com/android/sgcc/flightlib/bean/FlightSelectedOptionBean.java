/*
 * Records one chosen filter option with two index values, a compare type and a parent type that
 * place and group it. Equality and hashing go through the wrapped option's name only. A set of
 * these therefore holds at most one entry per option name, whatever the indexes or types.
 */
package com.android.sgcc.flightlib.bean;

public class FlightSelectedOptionBean {
    /**
     * 筛选选中子项
     */
    private FlightResultBean.DataBean.ScreenListBean.OptionListBean optionListBean;
    /**
     * 插入的( 返回的)的位置下标
     */
    private int firstIndex;
    private int secondIndex;
    /**
     * 区分筛选类型( 如起飞时间 公布运价折扣 市场价格折扣)
     */
    private String compareType;
    /**
     * 父类型
     */
    private String parentType;

    public FlightResultBean.DataBean.ScreenListBean.OptionListBean getOptionListBean() {
        return optionListBean;
    }

    public void setOptionListBean(FlightResultBean.DataBean.ScreenListBean.OptionListBean optionListBean) {
        this.optionListBean = optionListBean;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public void setFirstIndex(int firstIndex) {
        this.firstIndex = firstIndex;
    }

    public int getSecondIndex() {
        return secondIndex;
    }

    public void setSecondIndex(int secondIndex) {
        this.secondIndex = secondIndex;
    }

    public String getCompareType() {
        return compareType;
    }

    public void setCompareType(String compareType) {
        this.compareType = compareType;
    }

    public String getParentType() {
        return parentType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FlightSelectedOptionBean) {
            FlightSelectedOptionBean temp = (FlightSelectedOptionBean) o;
            // This matches on the wrapped option's name alone. Both beans need an option set, and
            // this side's option needs a non-null name, or the call throws a NullPointerException.
            if (optionListBean.getOptionName().equals(temp.getOptionListBean().getOptionName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This uses the same option name as equals, so the option and its name must be set before
        // the bean goes into a hash set or map.
        return optionListBean.getOptionName().hashCode();
    }

    @Override
    public String toString() {
        return "FlightSelectedOptionBean{" +
                "optionListBean=" + optionListBean +
                ", firstIndex=" + firstIndex +
                ", secondIndex=" + secondIndex +
                ", compareType='" + compareType + '\'' +
                ", parentType='" + parentType + '\'' +
                '}';
    }
}
