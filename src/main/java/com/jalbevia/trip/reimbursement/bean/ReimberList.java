/*
 * Holds the reimburser list carried by ReimberListBean. The list starts null and
 * getReimberRespList returns it by reference.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.util.List;

/**
 * @name ReimberList
 * @description 报销人列表
 */
public class ReimberList {
	private List<Reimber> reimberRespList = null;// list<Reimber> 报销人列表

	public List<Reimber> getReimberRespList() {
		return reimberRespList;
	}

	public void setReimberRespList(List<Reimber> reimberRespList) {
		this.reimberRespList = reimberRespList;
	}

}
