/*
 * Serializable holder of four unread counts, all kept as strings, each with a plain getter and
 * setter and no checks, so an instance can travel whole wherever Java serialization is used.
 */
package com.daltaza.fkb.saas.android.bean;

import java.io.Serializable;

public class UnreadInfo implements Serializable {

	private String all;//消息总数
	private String paid;//待付款消息数
	private String passed;//通过消息数
	private String refused;//驳回数

	public String getAll() {
		return all;
	}

	public String getPaid() {
		return paid;
	}

	public String getPassed() {
		return passed;
	}

	public String getRefused() {
		return refused;
	}

	public void setAll(String all) {
		this.all = all;
	}

	public void setPaid(String paid) {
		this.paid = paid;
	}

	public void setPassed(String passed) {
		this.passed = passed;
	}

	public void setRefused(String refused) {
		this.refused = refused;
	}
}
