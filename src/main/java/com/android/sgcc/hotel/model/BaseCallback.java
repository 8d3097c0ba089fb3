/*
 * Response callback for a plain BaseBean reply. It holds the CollectHotelModel passed in, whose
 * requestParams is how sibling callbacks reach the screen.
 */
package com.android.sgcc.hotel.model;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;
import callback.SimpleResponseCallback;

/**
 * describe 通用的BaseBean请求回调
 */
class BaseCallback extends SimpleResponseCallback<BaseBean> {
  final CollectHotelModel model;

  BaseCallback(CollectHotelModel reserveModel) {
    model = reserveModel;
  }

  @Override
  public void onError(Exception e, int statusCode, String msg) {

  }

  @Override
  public native void onSuccess(final BaseBean baseBean, int statusCode);

}
