/*
 * Groups a station name and code with a list of StationBean entries. The name and code start as
 * empty strings, while the list starts null and is returned exactly as stored.
 */
package com.jalbevia.trip.train.bean;

import java.util.List;

public class Station {

	/**
	 * 站点名称
	 */
	private String stationName = "";

	/**
	 * 编号
	 */
	private String stationCode = "";

	/**
	 * 车站list
	 */
	private List<StationBean> stationList;

	public String getStationName() {
		return stationName;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

	public String getStationCode() {
		return stationCode;
	}

	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}

	public List<StationBean> getStationList() {
		return stationList;
	}

	public void setStationList(List<StationBean> stationList) {
		this.stationList = stationList;
	}

}
