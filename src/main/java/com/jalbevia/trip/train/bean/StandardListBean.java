/*
 * Wraps a StandardListData payload in a BaseBean response; data stays null until setData is
 * called.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class StandardListBean extends BaseBean {
	private StandardListData data = null;

	public StandardListData getData() {
		return data;
	}

	public void setData(StandardListData data) {
		this.data = data;
	}
}
