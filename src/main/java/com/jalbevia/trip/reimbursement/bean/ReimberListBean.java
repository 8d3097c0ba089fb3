/*
 * Wraps a ReimberList payload on BaseBean. The package-private data field starts null and is read
 * and replaced through plain accessors.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * @name ReimberListBean
 * @description 报销人列表实体类
 */
public class ReimberListBean extends BaseBean {
	ReimberList data = null;

	public ReimberList getData() {
		return data;
	}

	public void setData(ReimberList data) {
		this.data = data;
	}

}
