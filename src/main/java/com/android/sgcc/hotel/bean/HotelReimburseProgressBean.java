/*
 * Holds refund progress steps: data.list gives entries with a time, a status text, a description
 * and a boolean flag. Unlike the record lists in HotelReimburseBean, getList returns null when the
 * list is absent.
 */
package com.android.sgcc.hotel.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: HotelReimburseProgressBean
 * @Description: 酒店退款进度bean
 *
 */
public class HotelReimburseProgressBean extends BaseBean {

	private static final long serialVersionUID = 717124107272509625L;
	private ProgressBean data;

	public ProgressBean getData() {
		return data;
	}

	public void setData(ProgressBean data) {
		this.data = data;
	}

	public static class ProgressBean implements Serializable {
		private static final long serialVersionUID = 4848366843567611948L;
		private List<ProgressItemBean> list;

		/**
		 * No null guard, so callers must check before iterating.
		 */
		public List<ProgressItemBean> getList() {
			return list;
		}

		public void setList(List<ProgressItemBean> list) {
			this.list = list;
		}

		public static class ProgressItemBean implements Serializable {
			/**
			 * Has the same serialVersionUID value as the ProgressItemBean in HotelReimburseBean,
			 * but the two classes differ in name and fields, so their serialized forms cannot be
			 * exchanged.
			 */
			private static final long serialVersionUID = 803114472092506128L;
			/*"createTime": "2018-09-13 13:50:12",
			"statusDescribe": "机票取消",
			"statusCopywrite": "退款成功",
			"flag": true*/
			private String createTime;
			/**
			 * Plain strings as in the sample, not parsed here; createTime too is kept as text.
			 */
			private String statusCopywrite;
			private String statusDescribe;
			/**
			 * A boolean, true in the sample; read through isFlag and false when absent.
			 */
			private boolean flag;

			public String getCreateTime() {
				return createTime;
			}

			public void setCreateTime(String createTime) {
				this.createTime = createTime;
			}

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

			public boolean isFlag() {
				return flag;
			}

			public void setFlag(boolean flag) {
				this.flag = flag;
			}
		}
	}
}
