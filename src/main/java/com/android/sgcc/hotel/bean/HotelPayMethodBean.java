/*
 * Holds the list of payment channels on offer, each with channel code, type, channel id and
 * version, plus a selected flag.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * @ClassName: HotelPayMethodBean
 * @Description: 支付方式bean
 *
 */
public class HotelPayMethodBean extends BaseBean {

	private static final long serialVersionUID = -7328788812564847531L;

	/**
	 * data : [{"payChannelCode":"wechat","type":"0","payChannelId":"WECHAT","version":"V1.0"}]
	 */
	public List<DataBean> data;

	public static class DataBean {
		/**
		 * payChannelCode : wechat
		 * type : 0
		 * payChannelId : WECHAT
		 * version : V1.0
		 */

		public String payChannelCode;
		public String type;
		public String payChannelId;
		public String version;
		/**
		 * Starts false on every channel; toString prints it with the other fields, so logs show
		 * which entry is marked.
		 */
		public boolean selected = false;

		@Override
		public String toString() {
			return "DataBean{" +
					"payChannelCode='" + payChannelCode + '\'' +
					", type='" + type + '\'' +
					", payChannelId='" + payChannelId + '\'' +
					", version='" + version + '\'' +
					", selected=" + selected +
					'}';
		}
	}

	@Override
	public String toString() {
		return "HotelPayMethodBean{" +
				"data=" + data +
				'}';
	}
}
