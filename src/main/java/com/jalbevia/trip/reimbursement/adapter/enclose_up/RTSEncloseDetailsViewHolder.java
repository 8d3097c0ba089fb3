/*
 * Shows a read-only attachment list for a template. bindData hands each template to bindTemplate,
 * which rebuilds the row on every bind. The otherprop JSON decides whether attachments are
 * grouped, and the form value JSON supplies the lists that a GroupListAdapter renders in the
 * recycler. The title gets a marker icon and opens a help web page when tapped. A hint replaces
 * the recycler when no list is parsed, or when an ungrouped list is empty.
 */
package com.jalbevia.trip.reimbursement.adapter.enclose_up;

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
import com.jalbevia.trip.reimbursement.bean.Template;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.navigation.ReimbursementNavigator;

import reimbursement.attachment.ui.GroupListAdapter;

import api.paths.ApiConfig;

import app.util2.JsonUtils;

public class RTSEncloseDetailsViewHolder extends BaseViewHolder<Template> {

    private TextView titleView;
    private LinearLayout containerLayout;

    private RecyclerView recyclerView;
    private TextView hintView;
    @Override
    protected void initView() {

        titleView = findViewById(R.id.pic_title);
        containerLayout = findViewById(R.id.llLayout);

        recyclerView = findViewById(R.id.pic_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        hintView = findViewById(R.id.tvHintMessage);

    }

    public void bindTemplate( Template template) {
        // Clears children left in the container by an earlier bind; nothing is added to it here.
        containerLayout.removeAllViews();

        String otherProp = template.getOtherprop();
        // getFromBody is dereferenced without a check, so every template bound here must carry a
        // from body.
        String otherData = template.getFromBody().getValue();

        OtherPropFileBean otherPropFileBean;
        // An empty otherprop falls back to a default bean with grouping turned off.
        if (!TextUtils.isEmpty(otherProp)) {
            otherPropFileBean = JsonUtils.fromJson3(otherProp, OtherPropFileBean.class);
        } else {
            otherPropFileBean = new OtherPropFileBean();
            otherPropFileBean.setHasGroupFlag(false);//不分组
        }

        GroupListBean listBean = null;
        // An empty value leaves listBean null, which leads to the hint branch below.
        if (!TextUtils.isEmpty(otherData)) {
            listBean = JsonUtils.fromJson3(otherData, GroupListBean.class);
        }

        Drawable mandatory = ContextCompat.getDrawable(getContext(), R.drawable.rts_icon_yellow_mark);
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, mandatory, null);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The help page URL is the configured web base plus a fixed path.
                String webUrl = ApiConfig.webBaseUrl + "upLoadHelpBook/upLoadHelpBookAndriod";
                ReimbursementNavigator.openWebUrl(getContext(), "操作帮助", webUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        titleView.setText(template.getLabel());

        // A new adapter is set only when a list was parsed; otherwise the old adapter stays
        // attached, but the recycler is hidden.
        if (listBean != null) {
            GroupListAdapter adapter = new GroupListAdapter(getContext(), listBean, otherPropFileBean);
            recyclerView.setAdapter(adapter);

            // Ungrouped: the visibility depends on noGroupList, so a parsed list whose noGroupList
            // is empty shows the hint.
            if (!otherPropFileBean.isHasGroupFlag()) {
                if (listBean.getNoGroupList() != null && listBean.getNoGroupList().size() != 0) {
                    //隐藏暂无附件
                    hintView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    //显示无附件，隐藏展示附件列表
                    hintView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }

            } else {
                hintView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                //展示所有的附件
            }

        } else {
            //显示无附件，隐藏展示附件列表
            hintView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }


    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_file_create_show_layout;
    }

    @Override
    protected void bindData(Template data, int position) {
        bindTemplate(data);
    }
}
