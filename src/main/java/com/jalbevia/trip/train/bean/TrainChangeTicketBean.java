/*
 * Wraps a TrainChangeTicketDataBean payload in a BaseBean response; the data field starts null and
 * is replaced only by setData.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class TrainChangeTicketBean extends BaseBean {
	private TrainChangeTicketDataBean data = null;

	public TrainChangeTicketDataBean getData() {
		return data;
	}

	public void setData(TrainChangeTicketDataBean data) {
		this.data = data;
	}

}
