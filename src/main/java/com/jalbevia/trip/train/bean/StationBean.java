/*
 * Describes one station as a CommonCityBean subtype, with name, code, pinyin, initials, jianpin,
 * prefix and spellHead fields. The CommonCityBean overrides map onto these fields: getShowName
 * gives the station name, getCityCode the station code, getPinYin the pinyin, getJianPin the
 * jianpin and getSpellHead the spellHead field. The three constructors fill none, two or four of
 * the fields, and any field left out stays null.
 */
package com.jalbevia.trip.train.bean;

import com.jalbevia.trip.common.bean.city.CommonCityBean;

public class StationBean extends CommonCityBean {
	/**
	 * 站点拼音
	 */
	private String pinyin;

	/**
	 * 站点名称
	 */
	private String stationName;

	/**
	 * 字母排序
	 */
	private String initials;

	/**
	 * 车站编号
	 */
	private String stationCode;
	/**
	 * 简拼
	 */
	private String jianpin;
	private String prefix;
	private String spellHead;

	public StationBean(String pinyin, String stationName, String initials, String stationCode) {
		this.pinyin = pinyin;
		this.stationName = stationName;
		this.initials = initials;
		this.stationCode = stationCode;
	}

	public StationBean() {
	}

	public StationBean(String stationName, String stationCode) {
		this.stationName = stationName;
		this.stationCode = stationCode;
	}

	public String getInitials() {
		return initials;
	}

	/**
	 * Returns the same value as the overriding getPinYin, under a differently cased name.
	 */
	public String getPinyin() {
		return pinyin;
	}

	@Override
	public String getShowName() {
		return stationName;
	}

	@Override
	public String getCityCode() {
		return stationCode;
	}

	@Override
	public String getPinYin() {
		return pinyin;
	}

	@Override
	public String getSpellHead() {
		return spellHead;
	}

	@Override
	public String getJianPin() {
		return jianpin;
	}

	/**
	 * Returns the same field as getJianPin, and the two names differ only in case, so setting the
	 * field changes what both return.
	 */
	public String getJianpin() {
		return jianpin;
	}

	public void setJianpin(String jianpin) {
		this.jianpin = jianpin;
	}

	public void setInitials(String initials) {
		this.initials = initials;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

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
}
