/*
 * Carries a result payload: bizCode and message as strings, a list of TrainPassengerBean entries,
 * and seat codes and names held as single strings.
 */
package com.jalbevia.trip.train.bean;

import java.util.List;

public class StandardListData {
	private String bizCode;
	private String message;
	/**
	 * Starts null and is replaced only through setPersonnelList, so readers must handle a null
	 * list.
	 */
	private List<TrainPassengerBean> personnelList = null;
	/**
	 * Both seat fields are single strings, not lists.
	 */
	private String seatCodes;
	private String seatNames;

	public String getBizCode() {
		return bizCode;

	}

	public void setBizCode(String bizCode) {
		this.bizCode = bizCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<TrainPassengerBean> getPersonnelList() {
		return personnelList;
	}

	public void setPersonnelList(List<TrainPassengerBean> personnelList) {
		this.personnelList = personnelList;
	}

	public String getSeatCodes() {
		return seatCodes;
	}

	public void setSeatCodes(String seatCodes) {
		this.seatCodes = seatCodes;
	}

	public String getSeatNames() {
		return seatNames;
	}

	public void setSeatNames(String seatNames) {
		this.seatNames = seatNames;
	}

}
