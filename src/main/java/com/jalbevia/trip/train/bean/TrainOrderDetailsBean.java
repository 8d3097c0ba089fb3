/*
 * Wraps a TrainOrderDetailsDataBean payload in a BaseBean response; data starts null and changes
 * only through setData.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

/**
 * 订单基本信息
 */
public class TrainOrderDetailsBean extends BaseBean {

	private TrainOrderDetailsDataBean data = null;

	public TrainOrderDetailsDataBean getData() {
		return data;
	}

	public void setData(TrainOrderDetailsDataBean data) {
		this.data = data;
	}

}
