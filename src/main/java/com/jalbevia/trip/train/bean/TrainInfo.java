/*
 * Bundles a Train with its ticket type, display tag, sleeper prompt, passenger lists, stop
 * stations and an invalid flag, as a serializable bean. All getters return their fields as stored,
 * so any list may be null.
 */
package com.jalbevia.trip.train.bean;

import java.io.Serializable;
import java.util.List;

public class TrainInfo implements Serializable {
	/*表明 车次  business 表明商旅票 personal 表明个人票*/
	private String ticketType;
	/*改签提醒 不为空则有 markStyle1:中文标签 带背景颜色 markStyle2:中文标签 无背景颜色 textStyle:列文本 文本颜色*/
	private String showTag;
	private Train train;
	/*乘务人员列表*/
	private List<TrainPassengerBean> personnelList;
	/*学生票/儿童票提示*/
	private String sleeperPrompt;
	/*经过站*/
	private List<TrainStopStationItemBean> stationList;
	private List<TrainPassengerBean> selectTrainPassengerBean;
	/*车次是否无效 如果此值为1* (无效)*/
	private String invalid;

	public Train getTrain() {
		return train;
	}

	public void setTrain(Train train) {
		this.train = train;
	}

	public String getTicketType() {
		return ticketType;
	}

	public void setTicketType(String ticketType) {
		this.ticketType = ticketType;
	}

	public String getSleeperPrompt() {
		return sleeperPrompt;
	}

	public void setSleeperPrompt(String sleeperPrompt) {
		this.sleeperPrompt = sleeperPrompt;
	}

	public List<TrainPassengerBean> getPersonnelList() {
		return personnelList;
	}

	public void setPersonnelList(List<TrainPassengerBean> personnelList) {
		this.personnelList = personnelList;
	}

	public String getShowTag() {
		return showTag;
	}

	public void setShowTag(String showTag) {
		this.showTag = showTag;
	}

	public List<TrainStopStationItemBean> getStationList() {
		return stationList;
	}

	public void setStationList(List<TrainStopStationItemBean> stationList) {
		this.stationList = stationList;
	}

	/**
	 * The accessor pair is named selectPersonnel while the field is selectTrainPassengerBean.
	 * Anything going through getters and setters sees the property selectPersonnel, and anything
	 * reading fields directly sees the field name.
	 */
	public List<TrainPassengerBean> getSelectPersonnel() {
		return selectTrainPassengerBean;
	}

	public void setSelectPersonnel(List<TrainPassengerBean> selectTrainPassengerBean) {
		this.selectTrainPassengerBean = selectTrainPassengerBean;
	}

	/**
	 * invalid is a String, so the 1 marker from the field's comment is held as text.
	 */
	public String getInvalid() {
		return invalid;
	}

	public void setInvalid(String invalid) {
		this.invalid = invalid;
	}
}
