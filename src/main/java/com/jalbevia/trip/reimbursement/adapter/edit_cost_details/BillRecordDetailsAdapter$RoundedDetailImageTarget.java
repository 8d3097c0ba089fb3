/*
 * Glide target for a detail row's image. It wraps the loaded bitmap in a rounded drawable built
 * with the owning adapter's resources.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.jalbevia.trip.reimbursement.R;

/**
 * Same rounding as the record list target, but it touches no text. The rounded bitmap goes to the
 * target image view.
 */
class RoundedDetailImageTarget extends BitmapImageViewTarget {
  final BillRecordDetailsAdapter this$0;
  
  final ImageView val$delete;
  
  RoundedDetailImageTarget(BillRecordDetailsAdapter this$0, ImageView imageView, ImageView delete) {
    super(imageView);
    this.this$0 = this$0;
    val$delete = delete;
  }
  
  @Override
  protected void setResource(Bitmap resource) {
    // The plain bitmap is set first and then replaced by the rounded drawable below, so the
    // rounded one remains visible.
    super.setResource(resource);
    // Resources come from the adapter's context, so the dimension lookup follows that context's
    // configuration.
    RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(this.this$0.context.getResources(), resource);
    roundedBitmapDrawable.setCircular(true);
    roundedBitmapDrawable.setCornerRadius(this.this$0.context.getResources().getDimension(R.dimen.distance_3));
    getView().setImageDrawable(roundedBitmapDrawable);
  }
}
