/*
 * Groups city entries under a prefix; both fields default to null.
 */
package com.android.sgcc.flightlib.bean

data class KPbFlightCityListItemBean(val prefix: String? = null,val list: List<CityBean>?=null)
