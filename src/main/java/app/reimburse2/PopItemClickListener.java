package app.reimburse2;

import android.view.View;

import com.daltaza.fkb.saas.android.activity.reimburse.ReimburseDetailActivity;
import com.daltaza.fkb.saas.android.bean.PopWindowItemBean;

import app.callback3.PopItemCallback;

/**
 * Keeps the activity and clicked view for the callback, which hands the picked item to the activity.
 */
public final class PopItemClickListener implements PopItemCallback {
	public final ReimburseDetailActivity activity;
	public final View v;

	public PopItemClickListener(ReimburseDetailActivity activity, View v) {
		this.activity = activity;
		this.v = v;
	}

	@Override
	public final void onPopItemSelected(PopWindowItemBean item) {
		activity.onPopItemSelected(v, item);
	}
}
