/*
 * Shows a static screen titled 营业执照 from its own layout; no data is loaded, and its only action is
 * the back button, which closes it.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util2.StatusBarHelper;

public class LicencsActivity extends BaseActivity implements View.OnClickListener {


  @Override
  protected void initWindow() {
    super.initWindow();
    StatusBarHelper.applyTo(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onClick(View v) {
    if (v.getId() == R.id.back) {
      finish();
    }
    // The click is recorded for every view, not just for back.
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_licencs;
  }

  @Override
  public void bindListeners() {
    findViewById(R.id.back).setOnClickListener(this);
  }

  @Override
  public void initData() {

  }

  /**
   * The title is set as a literal here, not from a string resource.
   */
  @Override
  public void initView(Bundle savedInstanceState) {
    ((TextView) findViewById(R.id.title_bar)).setText("营业执照");
  }
}
