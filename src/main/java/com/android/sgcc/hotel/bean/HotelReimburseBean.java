/*
 * Holds an order's refund records: data gives the total refund, a description and one
 * ReimburseItemBean per refund, each with status, amounts, change notes, a progress list and the
 * expense figures. getRecordList and getProgressList never return null: a missing list comes back
 * as a new empty ArrayList, so adding to that result does not change the bean. Every level is
 * Serializable with its own serialVersionUID.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: HotelReimburseBean
 * @Description: 酒店退款记录bean
 *
 */
public class HotelReimburseBean extends BaseBean {

	private static final long serialVersionUID = -8857713631098880542L;
	private ReimburseBean data;

	public ReimburseBean getData() {
		return data;
	}

	public void setData(ReimburseBean data) {
		this.data = data;
	}



	/**
	 * The data level; its amounts are strings such as "666.00".
	 */
	public static class ReimburseBean implements Serializable {
		private static final long serialVersionUID = -1851531352853643633L;
		/**
		 * totalRefundAmount : 666.00  退款总额
		 */
		private String totalRefundAmount;
		private String refundDescribe;
		private List<ReimburseItemBean> recordList;//条目退款列表

		public String getTotalRefundAmount() {
			return totalRefundAmount;
		}

		public void setTotalRefundAmount(String totalRefundAmount) {
			this.totalRefundAmount = totalRefundAmount;
		}

		public String getRefundDescribe() {
			return refundDescribe;
		}

		public void setRefundDescribe(String refundDescribe) {
			this.refundDescribe = refundDescribe;
		}

		public List<ReimburseItemBean> getRecordList() {
			// Returns a fresh empty list when recordList is null, so loops need no check; to store
			// entries, use setRecordList.
			return recordList == null ? new ArrayList<>() : recordList;
		}

		public void setRecordList(List<ReimburseItemBean> recordList) {
			this.recordList = recordList;
		}

		public static class ReimburseItemBean implements Serializable {
			private static final long serialVersionUID = -3279708276491848825L;
			private String refundOrderNum;
			private String refundStatus;//退款状态 0 退款申请中/变更申请中 1 退款成功   2 变更申请成功
			/**
			 * totalRefundAmount : 666.00  退款总额
			 * refundUserAmount : 333.00 个人账户退款
			 * refundCompanyAmount : 333.00 公司账户退款
			 */
			private String totalRefundAmount;
			/**
			 * In the sample, user 333.00 plus company 333.00 make the 666.00 total; the bean does
			 * not check that the parts add up.
			 */
			private String refundUserAmount;
			private String refundCompanyAmount;
			/**
			 * Starts false, so every item begins collapsed until setExpand(true).
			 */
			private boolean expand;//是否展开
			/**
			 * Has no null guard, unlike progressList, so getRefundChangeList can return null.
			 */
			private List<String> refundChangeList;//订单变更信息
			private List<ProgressItemBean> progressList;//退款进度列表
			/**
			 * These item details have getters and no setters, so only parsing fills them.
			 */
			private String orderInfoTitle;
			private String employeeNo;
			private String employeeName;
			private String journeyResultDescribe;
			private String orderNumber;
			/**
			 * Both start at BigDecimal.ZERO, so a missing amount still sums as 0.
			 */
			private BigDecimal expenseAmount = BigDecimal.ZERO;
			private BigDecimal passAmount = BigDecimal.ZERO;

			public String getOrderInfoTitle() {
				return orderInfoTitle;
			}

			public String getEmployeeNo() {
				return employeeNo;
			}

			public String getEmployeeName() {
				return employeeName;
			}

			public String getJourneyResultDescribe() {
				return journeyResultDescribe;
			}

			public String getOrderNumber() {
				return orderNumber;
			}

			public BigDecimal getExpenseAmount() {
				return expenseAmount;
			}

			public BigDecimal getPassAmount() {
				return passAmount;
			}

			public String getRefundOrderNum() {
				return refundOrderNum;
			}

			public void setRefundOrderNum(String refundOrderNum) {
				this.refundOrderNum = refundOrderNum;
			}

			public String getRefundStatus() {
				return refundStatus;
			}

			public void setRefundStatus(String refundStatus) {
				this.refundStatus = refundStatus;
			}

			public String getTotalRefundAmount() {
				return totalRefundAmount;
			}

			public void setTotalRefundAmount(String totalRefundAmount) {
				this.totalRefundAmount = totalRefundAmount;
			}

			public String getRefundUserAmount() {
				return refundUserAmount;
			}

			public void setRefundUserAmount(String refundUserAmount) {
				this.refundUserAmount = refundUserAmount;
			}

			public String getRefundCompanyAmount() {
				return refundCompanyAmount;
			}

			public void setRefundCompanyAmount(String refundCompanyAmount) {
				this.refundCompanyAmount = refundCompanyAmount;
			}

			public boolean isExpand() {
				return expand;
			}

			public void setExpand(boolean expand) {
				this.expand = expand;
			}

			public List<String> getRefundChangeList() {
				return refundChangeList;
			}

			public void setRefundChangeList(List<String> refundChangeList) {
				this.refundChangeList = refundChangeList;
			}

			public List<ProgressItemBean> getProgressList() {
				// The same null guard as getRecordList: an absent list yields a new empty list on
				// each call.
				return progressList == null ? new ArrayList<>() : progressList;
			}

			public void setProgressList(List<ProgressItemBean> progressList) {
				this.progressList = progressList;
			}

			public static class ProgressItemBean implements Serializable {
				private static final long serialVersionUID = 803114472092506128L;
				/*"statusCopywrite": "您的机票已退票",
				"statusDescribe": "退款额为组成价0.00，行程单面值15.00，退款手续费0.00，退票费0.00，税费0.00\n一共6000.00",
				"flag": "1"*/
				private String statusCopywrite;
				private String statusDescribe;
				/**
				 * Text, "1" in the sample, so compare it as a string.
				 */
				private String flag;

				public String getStatusCopywrite() {
					return statusCopywrite;
				}

				public void setStatusCopywrite(String statusCopywrite) {
					this.statusCopywrite = statusCopywrite;
				}

				public String getStatusDescribe() {
					return statusDescribe;
				}

				public void setStatusDescribe(String statusDescribe) {
					this.statusDescribe = statusDescribe;
				}

				public String getFlag() {
					return flag;
				}

				public void setFlag(String flag) {
					this.flag = flag;
				}
			}
		}

	}
}
