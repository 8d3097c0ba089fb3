/*
 * Models a train list response: BaseBean holds the public DataBean, which holds filter groups,
 * train entries, a query key, a standby flag and normal messages. Each TrainListBean describes one
 * train with its times, stations, prices, flags and exchange fields, and carries its own
 * SeatListBean seats and TrainStationBean stops. Many fields are public and have no accessors, so
 * code reads and writes them directly, while the private ones go through getters and setters.
 * Every nested class is Serializable and declares its own serialVersionUID.
 */
package com.jalbevia.trip.train.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 列车列表返回JavaBean
 */
public class TrainListResBean extends BaseBean{

	private static final long serialVersionUID = -510045344201653810L;

	/**
	 * Public and without accessors, so callers reach the payload as data directly.
	 */
	public DataBean data;

	public static class DataBean implements Serializable{

		private List<String> normalMsg;
		private static final long serialVersionUID = 7193074561400035659L;

		public List<FilterListBean> filterList;
		public List<TrainListBean> trainList;
		/**
		 * Private, unlike the public lists beside it, so it is reached through getQueryTrainKey
		 * and setQueryTrainKey.
		 */
		private String queryTrainKey;
		//0.不支持待定模式 1.支持待定模式
		private int standbyTicketingFlag;
		/**
		 * A named filter group with its own select flag and a list of name and code options, each
		 * of which carries a select flag too; the class has only public fields and no methods.
		 */
		public static class FilterListBean implements Serializable{

			private static final long serialVersionUID = -5172069916946321378L;

			public String parentName;
			public boolean select;
			public List<ListBean> list;

			public static class ListBean implements Serializable{

				private static final long serialVersionUID = 4825910124825012785L;

				public String name;
				public String code;
				public boolean select;
			}
		}

		/**
		 * Fields marked public have no accessors here; a private field such as id, ticketPrice,
		 * departDate or seatName is reached only through its getter and setter.
		 */
		public static class TrainListBean implements Serializable {

			private static final long serialVersionUID = -4556397854569373120L;

			/**
			 * 持续时间
			 */
			public String travelTimeStr;
			/**
			 * Private primitive longs, read through getDepartDate and getArriveDate; an unset
			 * value reads 0.
			 */
			private long arriveDate;
			private long departDate;
			/**
			 * 始发车站名称
			 */
			public String departStationName;
			/**
			 * 到达车站名称
			 */
			public String arriveStationName;
			private String id;
			public String trainCode;
			public String trainName;
			public String minPrice;
			public int dayDifference;
			private String ticketPrice;
			private int isExceedStandard;

			private String startTrainDate;
			private String trainFlag;
			private String silentCoach;

			public List<String> accordFilterList;
			public int isSupportChooseBeds;


			//排序相关字段
			public long startTime,arriveTime;//开始时间和 结束时间 long类型
			public String saleFlagMsg;//开始售票有时间提示信息 若果为空 说明就未开始售票或结束售票
			public int enterStationTime;//进站时间 如果是0就是不显示
			public int sortTraveTime;//车次总耗时 单位分钟

			private int redeemSuccess; //1.非兑换车次 2.兑换成功 3.兑换占座
			private String orderLevelDesc; //兑换车次等级描述
			private String seatName; //兑换座位名称：高铁专用代码
			public boolean eticketTrainFlag; //是否电子票 （eticketTrainFlag 1代表是电子票 0代表不是电子票）


			public int getIsExceedStandard() {
				return isExceedStandard;
			}

			public void setIsExceedStandard(int isExceedStandard) {
				this.isExceedStandard = isExceedStandard;
			}

			public String getSilentCoach() {
				return silentCoach;
			}

			public void setSilentCoach(String silentCoach) {
				this.silentCoach = silentCoach;
			}

			public String getId() {
				return id;
			}

			public void setId(String id) {
				this.id = id;
			}

			public String getTicketPrice() {
				return ticketPrice;
			}

			public void setTicketPrice(String ticketPrice) {
				this.ticketPrice = ticketPrice;
			}

			public long getDepartDate() {
				return departDate;
			}

			public void setDepartDate(long departDate) {
				this.departDate = departDate;
			}

			public long getArriveDate() {
				return arriveDate;
			}

			public void setArriveDate(long arriveDate) {
				this.arriveDate = arriveDate;
			}

			public String getStartTrainDate() {
				return startTrainDate;
			}

			public void setStartTrainDate(String startTrainDate) {
				this.startTrainDate = startTrainDate;
			}

			public String getTrainFlag() {
				return trainFlag;
			}

			/**
			 * The parameter is named type but sets trainFlag.
			 */
			public void setTrainFlag(String type) {
				this.trainFlag = type;
			}

			public int getRedeemSuccess() {
				return redeemSuccess;
			}

			public void setRedeemSuccess(int redeemSuccess) {
				this.redeemSuccess = redeemSuccess;
			}

			public String getOrderLevelDesc() {
				return orderLevelDesc;
			}

			public void setOrderLevelDesc(String orderLevelDesc) {
				this.orderLevelDesc = orderLevelDesc;
			}

			public String getSeatName() {
				return seatName;
			}

			public void setSeatName(String seatName) {
				this.seatName = seatName;
			}

			/**
			 * One seat option of a train, nested inside TrainListBean and referenced from its
			 * public seatList.
			 */
			public static class SeatListBean implements Serializable {

				private static final long serialVersionUID = 6208794952881891967L;

				/**
				 * 是否超标准 1:是 0:否
				 */
				public boolean isExceedStandard;
				public String ticketPrice;
				public String ticketNum;
				public String seatName;
				public String seatCode;
				/**
				 * The only private field of the seat class, so it alone has a getter and setter.
				 */
				private int isSupportHB;


				public int getIsSupportHB() {
					return isSupportHB;
				}

				public void setIsSupportHB(int isSupportHB) {
					this.isSupportHB = isSupportHB;
				}
			}

			/**
			 * 经过站信息
			 */
			private List<TrainStationBean> stationList;
			public List<SeatListBean> seatList;

			public List<TrainStationBean> getStationList() {
				return stationList;
			}

			public void setStationList(List<TrainStationBean> stationList) {
				this.stationList = stationList;
			}
		}

		public String getQueryTrainKey() {
			return queryTrainKey;
		}

		public void setQueryTrainKey(String queryTrainKey) {
			this.queryTrainKey = queryTrainKey;
		}

		public int getStandbyTicketingFlag() {
			return standbyTicketingFlag;
		}

		public void setStandbyTicketingFlag(int standbyTicketingFlag) {
			this.standbyTicketingFlag = standbyTicketingFlag;
		}

		public List<String> getNormalMsg() {
			return normalMsg;
		}

		public void setNormalMsg(List<String> normalMsg) {
			this.normalMsg = normalMsg;
		}
	}
}
