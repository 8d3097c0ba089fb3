/*
 * Holds a station's name and code as a CommonCityBean subtype, filled by the two-argument
 * constructor or the setters. Of its overrides, only getCityCode returns data: the station code,
 * which getStationCode also returns. getShowName, getPinYin, getSpellHead and getJianPin return
 * null whatever the fields hold.
 */
package com.jalbevia.trip.train.bean;

import com.jalbevia.trip.common.bean.city.CommonCityBean;

public class SimpleStationBean extends CommonCityBean {
	private static final long serialVersionUID = -6887029471358023893L;
	private String stationName;
	private String stationCode;

	public SimpleStationBean(String stationName, String stationCode) {
		this.stationName = stationName;
		this.stationCode = stationCode;
	}

	@Override
	public String getShowName() {
		return null;
	}

	@Override
	public String getCityCode() {
		return stationCode;
	}

	@Override
	public String getPinYin() {
		return null;
	}

	@Override
	public String getSpellHead() {
		return null;
	}

	@Override
	public String getJianPin() {
		return null;
	}

	public String getStationName() {
		return stationName;
	}

	public String getStationCode() {
		return stationCode;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

	public void setStationCode(String stationCode) {
		this.stationCode = stationCode;
	}
}
