/*
 * One page of reimbursement rows plus paging counters: total count, current page index and page
 * size. isNextPage compares these counters to decide whether more rows remain.
 */
package com.jalbevia.trip.reimbursement.bean;

import java.util.List;

public class ReimbursementData {
	private List<Reimbursement> list = null;// Pagelist 分页对象
	private int totalSize = 0;// Number 数据总量
	private int pageIndex = 0;// Number 当前页
	private int pageSize = 0;// Number 每页数量

	public List<Reimbursement> getList() {
		return list;
	}

	public void setList(List<Reimbursement> list) {
		this.list = list;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}


	public int getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	/**
	 * Returns false once pageSize times pageIndex reaches totalSize. For example, size 10, index 3
	 * and total 25 give 30 >= 25, so false; index 2 gives 20 < 25, so true. pageSize has no setter
	 * here, and while it is 0 the product is 0, so the result is true whenever totalSize is
	 * positive.
	 */
	public boolean isNextPage() {
		if (pageSize * pageIndex >= totalSize) {
			return false;
		}
		return true;
	}

}
