/*
 * A reimburser record that also implements Personnel, so personnel lists can show it. getKey
 * returns reimburseId. The name is returned by both getPersonalName and getContent1, and mobile by
 * both getPhoneNumber and getContent2. The remaining Personnel members return empty strings or
 * fixed values. The class is Serializable, so a whole record can be passed on as one object.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.ui.listener.Personnel;

import java.io.Serializable;

/**
 * @name Reimber
 * @description 报销人 实体类
 */
public class Reimber implements Serializable,Personnel{
	/**
	 * Starts as an empty string, while the other three fields start null. getKey therefore returns
	 * a non-null value even before an id is set.
	 */
	private String reimburseId = "";// String 报销人Id
	private String reimburseName;// String 报销人姓名
	private String reimburseCode;// String 报销人员工号
	private String mobile;// String 电话

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getReimburseCode() {
		return reimburseCode;
	}

	public void setReimburseCode(String reimburseCode) {
		this.reimburseCode = reimburseCode;
	}

	public String getReimburseId() {
		return reimburseId;
	}

	public void setReimburseId(String reimburseId) {
		this.reimburseId = reimburseId;
	}

	public String getReimburseName() {
		return reimburseName;
	}

	public void setReimburseName(String reimburseName) {
		this.reimburseName = reimburseName;
	}

	@Override
	public int getItemType() {
		// Item type is fixed at 0 for every Reimber, whatever its fields hold.
		return 0;
	}

	@Override
	public String getKey() {
		return reimburseId;
	}

	@Override
	public String getPersonalName() {
		// Returns reimburseName, which is also exposed through getContent1.
		return getReimburseName();
	}

	@Override
	public String getPostName() {
		return "";
	}

	public String getDepartmentName() {
		return "";
	}

	@Override
	public String getPhoneNumber() {
		return getMobile();
	}

	@Override
	public String getInitial() {
		return "";
	}
	@Override
	public boolean isOptional() {
		// Fixed values: every Reimber reports itself as optional and never as external personnel.
		return true;
	}

	@Override
	public boolean isExternalPersonnel() {
		return false;
	}

	@Override
	public String getUserTypeValue() {
		return "";
	}

	@Override
	public String getContent1() {
		return reimburseName;
	}

	@Override
	public String getContent1Extension() {
		return "";
	}

	@Override
	public String getContent2() {
		return mobile;
	}
}
