/*
 * Wraps one ReimbursementData page on BaseBean. data starts null, so callers must check it before
 * reading the list or calling isNextPage.
 */
package com.jalbevia.trip.reimbursement.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * @name ReimbursementListBean
 */
public class ReimbursementListBean extends BaseBean {
	private ReimbursementData data = null;

	public ReimbursementData getData() {
		return data;
	}

	public void setData(ReimbursementData data) {
		this.data = data;
	}

}
