/*
 * Edit-mode attachment upload row. bindTemplate parses otherprop and the form value as the details
 * row does. It also stores the template's options limit in the shared ReimburseSession, toggles
 * the required marker and shows the placeholder as a hint. It then builds an OtherPropFileAdapter
 * with this holder as its PicUpListener. Adapter callbacks come back through onPicUpChanged and
 * requestRefresh, which pass them on through notifyDataRequestObject with codes 2 and 30.
 */
package com.jalbevia.trip.reimbursement.adapter.enclose_up;

import app.reimburse.ReimburseSession;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.GroupListBean;
import com.jalbevia.trip.reimbursement.bean.OtherPropFileBean;
import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.LogUtils2;

import fileupload.OtherPropFileAdapter;

import app.util2.JsonUtils;

import listener.PicUpListener;

import app.reimbursement.navigation.ReimbursementNavigator;

import api.paths.ApiConfig;

public class RTSEncloseFileUpViewHolder extends BaseViewHolder<Template> implements PicUpListener {
    private TextView exceedingHintView;
    private TextView titleView;
    private LinearLayout containerLayout;
    private RecyclerView recyclerView;
    private TextView mustView;

    @Override
    protected void initView() {
        exceedingHintView = findViewById(R.id.exceedingHint);
        titleView = findViewById(R.id.pic_title);
        containerLayout = findViewById(R.id.llLayout);

        recyclerView = findViewById(R.id.pic_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mustView = findViewById(R.id.tvIsMust);
    }
    public void bindTemplate(Template template) {
        containerLayout.removeAllViews();
        String otherProp = template.getOtherprop();
        int status = template.getOptionsLimit();
        // The session status is one shared value, so each bind overwrites it with the options
        // limit of the most recently bound template.
        ReimburseSession.getInstance().setStatus(status);
        // As in the details row, the template must carry a from body, or this call throws.
        String otherData = template.getFromBody().getValue();

        OtherPropFileBean otherPropFileBean;
        if (!TextUtils.isEmpty(otherProp)) {
            otherPropFileBean = JsonUtils.fromJson3(otherProp, OtherPropFileBean.class);
        } else {
            otherPropFileBean = new OtherPropFileBean();
            otherPropFileBean.setHasGroupFlag(false);//不分组
        }
        if (template.isRequired()) {
            mustView.setVisibility(View.VISIBLE);
        } else {
            mustView.setVisibility(View.GONE);
        }

        GroupListBean listBean = null;
        if (!TextUtils.isEmpty(otherData)) {
            // A parse failure is caught and logged, leaving listBean null, and the adapter below
            // is then built with a null list.
            try {
                LogUtils2.logError("style="+template.getStyle()+":::"+template.getComponentId());
                listBean = JsonUtils.fromJson3(otherData, GroupListBean.class);
            } catch (Exception e) {
                LogUtils2.logError("style="+template.getStyle()+":::"+template.getComponentId());
                LogUtils2.logError("json" + e.getMessage());
            }
        }

        Drawable mandatory = ContextCompat.getDrawable(getContext(), R.drawable.rts_icon_yellow_mark);
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, mandatory, null);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                String webUrl = ApiConfig.webBaseUrl + "upLoadHelpBook/upLoadHelpBookAndriod";
                ReimbursementNavigator.openWebUrl(getContext(), "操作帮助", webUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        exceedingHintView.setText(template.getPlaceholder());
        // The hint row is made visible on every bind, even when the placeholder is empty.
        exceedingHintView.setVisibility(View.VISIBLE);
        titleView.setText(template.getLabel());
        // A fresh adapter is built on every bind, so a recycled holder shows the otherprop, list and
        // template id of the template it is bound to now.
        adapter = new OtherPropFileAdapter(getContext(), otherPropFileBean, listBean, this,template.getTemplateId()+"");
        recyclerView.setAdapter(adapter);

    }

    /**
     * Holds the adapter from the latest bind; only bindTemplate assigns it.
     */
    private OtherPropFileAdapter adapter;


    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_file_create_layout;
    }

    @Override
    public void onPicUpChanged(PicUpBean picUpBean, int position) {
        PicUpBean tempBean = picUpBean;
        // Forwards the changed file with request code 2; the position is not passed on.
        notifyDataRequestObject(tempBean, 2);
    }

    @Override
    public void requestRefresh() {
        PicUpBean picUpBean = null;
        // Code 30 with a null object asks the holder's owner for a refresh.
        notifyDataRequestObject(picUpBean, 30);
    }

    @Override
    protected void bindData(Template data, int position) {
        bindTemplate(data);
    }
}
