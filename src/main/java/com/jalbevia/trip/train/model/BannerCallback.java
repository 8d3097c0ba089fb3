/*
 * Passes the banner response on to the model's view. A bean flagged by model.checkError is still
 * delivered through onData, under the fixed code 7, which is also the id queryBanner sends with.
 * Transport failures go to onError3.
 */
package com.jalbevia.trip.train.model;

import com.jalbevia.trip.train.bean.BannerBean;

import callback.SimpleResponseCallback;

class BannerCallback extends SimpleResponseCallback<BannerBean> {

    BannerCallback(TrainApplicationModel trainApplicationModel) {
        model = trainApplicationModel;
    }

    final TrainApplicationModel model;

    @Override
    public void onSuccess(BannerBean bannerBean, int code) {
        if (model.checkError(bannerBean, false)) {
            model.view.onData(bannerBean, 7);
        } else {
            model.view.onData(bannerBean, code);
        }
    }

    @Override
    public void onError(Exception e, int code, String msg) {
        model.view.onError3(code);
    }
}
