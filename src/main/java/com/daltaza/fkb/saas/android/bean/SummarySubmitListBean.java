/*
 * Wraps one SummarySubmitListData page as its data field, on top of whatever BaseBean holds.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class SummarySubmitListBean extends BaseBean {
  
  private SummarySubmitListData data;
  
  public SummarySubmitListData getData() {
    return data;
  }
  
  public void setData(SummarySubmitListData data) {
    this.data = data;
  }
}
