/*
 * Wraps a ReimbExtMenuOptionsData payload on BaseBean. The data field starts null and is read and
 * replaced through a plain getter and setter.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * 添加费用附加选项菜单信息 实体
 */
public class ReimbExtMenuOptionsBean extends BaseBean {
	private ReimbExtMenuOptionsData data = null;

	public ReimbExtMenuOptionsData getData() {
		return data;
	}

	public void setData(ReimbExtMenuOptionsData data) {
		this.data = data;
	}


}
