/*
 * Gson type token that lets station JSON be parsed into a TotalStationBean.
 */
package com.jalbevia.trip.train.activity;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.train.bean.TotalStationBean;

class TotalStationTypeToken extends TypeToken<TotalStationBean> {
}
