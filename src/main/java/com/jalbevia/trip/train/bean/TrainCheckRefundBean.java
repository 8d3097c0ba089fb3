/*
 * Wraps a TrainCheckRefundData payload in a BaseBean response, exposed through getData and
 * setData.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class TrainCheckRefundBean extends BaseBean {
	private TrainCheckRefundData data = null;

	public TrainCheckRefundData getData() {
		return data;
	}

	public void setData(TrainCheckRefundData data) {
		this.data = data;
	}

}
