/*
 * Glide target that shows a loaded bitmap with rounded corners in the owning BillHeadViewHolder's
 * iconView. It lets the base class set the plain bitmap first, then wraps the same bitmap in a
 * RoundedBitmapDrawable and sets that on iconView.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_bill.viewholder;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.jalbevia.trip.reimbursement.R;

class BillHeadImageTarget extends BitmapImageViewTarget {
    final BillHeadViewHolder holder;

    BillHeadImageTarget(BillHeadViewHolder holder, ImageView view) {
        super(view);
        this.holder = holder;
    }

    @Override
    protected void setResource(@Nullable Bitmap resource) {
        // The base call sets the plain bitmap on the target view; the rounded drawable set below
        // then replaces what iconView shows.
        super.setResource(resource);

        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(holder.getContext().getResources(), resource);
        drawable.setCircular(true);
        // The radius comes from the distance_3 dimension, which getDimension returns in pixels.
        drawable.setCornerRadius(holder.getContext().getResources().getDimension(R.dimen.distance_3));
        holder.iconView.setImageDrawable(drawable);
    }
}
