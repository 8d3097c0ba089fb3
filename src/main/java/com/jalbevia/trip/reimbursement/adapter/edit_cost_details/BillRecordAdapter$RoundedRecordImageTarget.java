/*
 * Glide target for a bill row's image. When the bitmap arrives it is wrapped in a rounded drawable
 * and shown in the row's image view, and the row's type-name text is then cleared.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.jalbevia.trip.reimbursement.R;

import app.reimbursement.ItemViewHolder;

class RoundedRecordImageTarget extends BitmapImageViewTarget {
  final BillRecordAdapter this$0;
  
  final ImageView val$delete;
  
  final ItemViewHolder val$holder;
  
  RoundedRecordImageTarget(BillRecordAdapter this$0, ImageView imageView, ImageView delete, ItemViewHolder holder) {
    super(imageView);
    this.this$0 = this$0;
    val$delete = delete;
    this.val$holder = holder;
  }
  
  @Override
  protected void setResource(Bitmap resource) {
    // The base call sets the plain bitmap first. The rounded drawable set below then replaces it,
    // so the rounded version is what stays on screen.
    super.setResource(resource);
    // The rounded copy is built from the same bitmap after the base target has set it, and it goes
    // to the record image view.
    RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(this.this$0.context.getResources(), resource);
    roundedBitmapDrawable.setCircular(true);
    roundedBitmapDrawable.setCornerRadius(this.this$0.context.getResources().getDimension(R.dimen.distance_3));
    getView().setImageDrawable(roundedBitmapDrawable);
    // This runs only after a successful load, so a row whose image fails keeps the type name that
    // bindItemView wrote.
    this.val$holder.setText2(R.id.typeName, "");
  }
}
