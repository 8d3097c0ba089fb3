/*
 * Response bean whose data is a list of travel type entries; the list starts null and is read or
 * replaced only as a whole.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import java.util.List;

/**
 * @Description:出差类型
 **/
public class TripTravelTypeBase extends BaseBean {

	List<TripTravelTypeInfo> data = null;

	public List<TripTravelTypeInfo> getData() {

		return data;
	}

	public void setData(List<TripTravelTypeInfo> data) {
		this.data = data;
	}


}
