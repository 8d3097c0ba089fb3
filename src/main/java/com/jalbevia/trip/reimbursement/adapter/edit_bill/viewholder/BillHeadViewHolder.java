/*
 * Holder for the bill's header image field, where a click opens the stored file. The click reads
 * the URL from the bound template's FromBody. pdf and ofd files go to AppUtils.previewFile along
 * with their extension. Empty URLs and every other type go to previewTemplate with a five-minute
 * timeout.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_bill.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.Template;

import app.util.LogUtils2;

import app.util2.AppUtils;

public class BillHeadViewHolder extends BaseViewHolder<Template> implements View.OnClickListener {
    /**
     * Package-visible so that BillHeadImageTarget can set the rounded drawable on it.
     */
    ImageView iconView;
    private TextView titleView;

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_bill_head;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void bindData(final Template template, final int position) {

    }


    @Override
    public void onClick(View v) {
        Template currTemplate = getData();
        String downloadUrl = currTemplate.getFromBody().getValue();
        LogUtils2.logError(downloadUrl + "------");

        if (TextUtils.isEmpty(downloadUrl)) {
            // 5 * 60 * 1000 = 300000 milliseconds, i.e. five minutes.
            previewTemplate(currTemplate, 5 * 60 * 1000);
            return;
        }

        // Takes the text after the last dot, lower-cased; e.g. "a.PDF" gives "pdf". With no dot,
        // lastIndexOf returns -1, the whole URL becomes the suffix, and the click falls through to
        // previewTemplate.
        String suffix = downloadUrl.substring(downloadUrl.lastIndexOf(".") + 1).toLowerCase();

        if (suffix.equals("pdf") || suffix.equals("ofd")) {
            AppUtils.previewFile(getContext(), downloadUrl, suffix);
            return;
        }

        previewTemplate(currTemplate, 5 * 60 * 1000);
    }

    /**
     * 预览附件
     */
    private void previewTemplate(Template template, int overTime) {

    }


}
