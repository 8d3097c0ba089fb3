/*
 * Gives Gson the TotalStationBean type when TrainQueryActivity parses the bundled station file;
 * the activity it holds is only stored.
 */
package com.jalbevia.trip.train.activity;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.train.bean.TotalStationBean;

/**
 * 解析全部车站数据时使用的泛型类型
 */
class StationListTypeToken extends TypeToken<TotalStationBean> {

    final TrainQueryActivity activity;

    StationListTypeToken(TrainQueryActivity activity) {
        this.activity = activity;
    }

}
