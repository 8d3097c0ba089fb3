/*
 * Lists a person's images in rows built from rts_individ_person_image. handleImageClick delegates
 * to onImageClick. For an image that was not added over the inner network, onImageClick wraps the
 * image's URL in a one-entry picture list and opens it in a PicSearchDialog. Every exit path
 * records the click for analytics.
 */
package com.jalbevia.trip.reimbursement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.IndividLaborWagePersonImage;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.jalbevia.trip.reimbursement.dialog.PicSearchDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class IndividLaborWagePersonImageAdapter extends BaseListAdapter<IndividLaborWagePersonImage> {
    public IndividLaborWagePersonImageAdapter(Context context) {
        super(LayoutInflater.from(context));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.rts_individ_person_image;
    }

    @Override
    public native void bindItem(ItemViewHolder holder, IndividLaborWagePersonImage data, int position);


    /**
     * Wraps one URL in a single-entry list. A null URL still produces one entry.
     */
    public List<PicUpBean> buildPicUpList(String place) {
        List<PicUpBean> pics = new ArrayList<>();
            PicUpBean pic = new PicUpBean();
            pic.setUrl(place);
            pics.add(pic);

        return pics;
    }

    public static void handleImageClick(IndividLaborWagePersonImageAdapter adapter, IndividLaborWagePersonImage data, ImageView tvIndividImage, View v) {
        adapter.onImageClick(data, tvIndividImage, v);
    }

    @SensorsDataInstrumented
    private void onImageClick(IndividLaborWagePersonImage data, ImageView tvIndividImage,View v) {

        // Images added over the inner network cannot be viewed. A toast says so and the method
        // stops.
        if (data.isInnerAdd()){
            ToastUtils2.showToast("内网上传，不支持查看");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        final List<PicUpBean> mList = buildPicUpList(data.getImageUrl());
        if (mList == null || mList.size() == 0) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The dialog is built on the image view's context.
        PicSearchDialog picSearchDialog = new PicSearchDialog(tvIndividImage.getContext());

        // Opens on index 0, the only picture in the list.
        picSearchDialog.showPhotos(mList, 0);

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
