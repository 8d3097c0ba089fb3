package com.android.sgcc.hotel.bean;

import java.io.Serializable;

/**
 * Serializable holder for hourly-room stay text. All four fields are strings, so any length or
 * time arithmetic has to parse them first.
 */
public class HotelHourlyInfoBean implements Serializable {
	/**
	 * Keep this value fixed; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -1713944461880278163L;
	private String stayLength;
	private String stayRule;
	private String title;
	private String stayTime;

	public HotelHourlyInfoBean() {
	}

	/**
	 * 获取 停留时长。
	 * 
	 * @return stayLength 停留时长.
	 */
	public String getStayLength() {
		return stayLength;
	}

	/**
	 * 设置 停留时长。
	 * 
	 * @param stayLength
	 *            停留时长.
	 */
	public void setStayLength(String stayLength) {
		this.stayLength = stayLength;
	}

	/**
	 * 获取 停留规则。
	 * 
	 * @return stayRule 停留规则.
	 */
	public String getStayRule() {
		return stayRule;
	}

	/**
	 * 设置 停留规则。
	 * 
	 * @param stayRule
	 *            停留规则.
	 */
	public void setStayRule(String stayRule) {
		this.stayRule = stayRule;
	}

	/**
	 * 获取 标题。
	 * 
	 * @return title 标题.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * 设置 标题。
	 * 
	 * @param title
	 *            标题.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 获取 钟点房停留时间。
	 * 
	 * @return stayTime 钟点房停留时间.
	 */
	public String getStayTime() {
		return stayTime;
	}

	/**
	 * 设置 钟点房停留时间。
	 * 
	 * @param stayTime
	 *            钟点房停留时间
	 */
	public void setStayTime(String stayTime) {
		this.stayTime = stayTime;
	}

	/**
	 * Null fields print as the text null.
	 */
	@Override
	public String toString() {
		return "HotelHourlyInfoBean{" +
				"stayLength='" + stayLength + '\'' +
				", stayRule='" + stayRule + '\'' +
				", title='" + title + '\'' +
				", stayTime='" + stayTime + '\'' +
				'}';
	}
}
