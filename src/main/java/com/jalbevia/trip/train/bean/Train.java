/*
 * Describes one train trip as a serializable bean: its identity and name, departure and arrival
 * stations and times, travel time, a standard-exceeding flag, check port details and two flag
 * strings. Every field is read and written only through plain getters and setters, with no checks
 * or conversions.
 */
package com.jalbevia.trip.train.bean;

import java.io.Serializable;

public class Train implements Serializable {

	/**
	 * 火车班次ID
	 */
	private String id;

	/**
	 * 始发车站名称
	 */
	private String departStationName;

	/**
	 * 到达车站名称
	 */
	private String arriveStationName;

	/**
	 * 出发时间
	 */
	private Long departDate;

	/**
	 * 到达时间
	 */
	private Long arriveDate;

	/**
	 * 持续时间
	 */
	private String travelTimeStr;
	/**
	 * 火车班次名称
	 */
	private String trainName;
	/**
	 * 超过标准 价格 1.超标 0不超标
	 */
	private int isExceedStandard;

	/**
	 * 检票口
	 */
	private String checkPort;
	/**
	 * 检票口 字段
	 */
	private String checkPortName;
	/*是否支持 改签 1.支持 2.不支持*/
	private String resignAfterFlag;
	/*1纯电子票 2非纯电子票*/
	private String eticketTrainFlag;

	public String getTrainName() {
		return trainName;
	}

	public void setTrainName(String trainName) {
		this.trainName = trainName;
	}

	public String getDepartStationName() {
		return departStationName;
	}

	public void setDepartStationName(String departStationName) {
		this.departStationName = departStationName;
	}

	public String getArriveStationName() {
		return arriveStationName;
	}

	public void setArriveStationName(String arriveStationName) {
		this.arriveStationName = arriveStationName;
	}

	/**
	 * departDate is a boxed Long, so this can return null when no time was set, and unboxing that
	 * into a long throws NullPointerException.
	 */
	public Long getDepartDate() {
		return departDate;
	}

	public void setDepartDate(Long departDate) {
		this.departDate = departDate;
	}

	/**
	 * Same boxed Long as the departure time, with the same null case.
	 */
	public Long getArriveDate() {
		return arriveDate;
	}

	public void setArriveDate(Long arriveDate) {
		this.arriveDate = arriveDate;
	}

	public String getTravelTimeStr() {
		return travelTimeStr;
	}

	public void setTravelTimeStr(String travelTimeStr) {
		this.travelTimeStr = travelTimeStr;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCheckPort() {
		return checkPort;
	}

	public void setCheckPort(String checkPort) {
		this.checkPort = checkPort;
	}

	/**
	 * Kept as a String rather than an int, so a never-set value is null, not a number.
	 */
	public String getResignAfterFlag() {
		return resignAfterFlag;
	}

	public void setResignAfterFlag(String resignAfterFlag) {
		this.resignAfterFlag = resignAfterFlag;
	}

	/**
	 * An int flag with no validation; a bean never set returns 0, the not-exceeding value per the
	 * field's comment.
	 */
	public int getIsExceedStandard() {
		return isExceedStandard;
	}

	public void setIsExceedStandard(int isExceedStandard) {
		this.isExceedStandard = isExceedStandard;
	}

	public String getEticketTrainFlag() {
		return eticketTrainFlag;
	}

	public void setEticketTrainFlag(String eticketTrainFlag) {
		this.eticketTrainFlag = eticketTrainFlag;
	}

	public String getCheckPortName() {
		return checkPortName;
	}

	public void setCheckPortName(String checkPortName) {
		this.checkPortName = checkPortName;
	}
}
