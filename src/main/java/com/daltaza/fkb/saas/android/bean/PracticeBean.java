/*
 * Response envelope whose data holds a PracticeData; data starts null and stays null when the
 * response omits it.
 */
package com.daltaza.fkb.saas.android.bean;

import app.quanotec.net.basemoudel.remote.bean.BaseBean;

public class PracticeBean extends BaseBean{

  private PracticeData data = null;

  public PracticeData getData() {
    return data;
  }

  public void setData(PracticeData data) {
    this.data = data;
  }

}
