/*
 * Groups one reservation's chosen cabins, employees and contact into a mutable value object whose
 * equality, hash and text form all cover these three fields.
 */
package com.android.sgcc.flightlib.bean;

import java.util.List;
import java.util.Objects;

public class ReserveInfoBean {

    private List<PublicFlightCabinBean.DataBean.CabinListBean> cabinList;

    private List<ReserveEmployeeBean.DataBean.EmployeeListBean> employeeList;

    private ContactBean contactBean;

    public List<PublicFlightCabinBean.DataBean.CabinListBean> getCabinList() {
        return cabinList;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through this
     * bean and change its equals and hashCode results.
     */
    public void setCabinList(List<PublicFlightCabinBean.DataBean.CabinListBean> cabinList) {
        this.cabinList = cabinList;
    }

    public List<ReserveEmployeeBean.DataBean.EmployeeListBean> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(List<ReserveEmployeeBean.DataBean.EmployeeListBean> employeeList) {
        this.employeeList = employeeList;
    }

    public ContactBean getContactBean() {
        return contactBean;
    }

    public void setContactBean(ContactBean contactBean) {
        this.contactBean = contactBean;
    }

    /**
     * Equal only for the same runtime class with all three fields equal by Objects.equals, so two
     * nulls in the same field match and lists compare element by element in order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ReserveInfoBean that = (ReserveInfoBean) o;
        return Objects.equals(cabinList, that.cabinList) &&
                Objects.equals(employeeList, that.employeeList) &&
                Objects.equals(contactBean, that.contactBean);
    }

    /**
     * Hashes the same three fields equals compares, so equal beans hash alike; changing a stored
     * list after putting the bean in a hashed collection changes its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(cabinList, employeeList, contactBean);
    }

    @Override
    public String toString() {
        return "ReserveInfoBean{" +
                "cabinList=" + cabinList +
                ", employeeList=" + employeeList +
                ", contactBean=" + contactBean +
                '}';
    }
}
