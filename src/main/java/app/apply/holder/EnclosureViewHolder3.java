/*
 * Shows an attachment form row: a title, a placeholder hint and a grid of picked media drawn by a
 * DTMultipleEnclosureAdapter. bind parses the component's options into EnclosureBean entries and
 * files the given media under the row index in a static map that every instance shares. The whole
 * map, not just this row's list, is then handed to the adapter together with the limit, the
 * options and the required flag. Tapping the title opens a help web page, and getMediaByIndex
 * exposes the shared map to callers outside the holder.
 */
package app.apply.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import config.UrlConfig;

import com.jalbevia.trip.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.business.DTMultipleEnclosureAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.EnclosureBean;

import app.util2.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.BaseViewHolder3;

import app.reimbursement.navigation.ReimbursementNavigator;

import app.callback3.MediaSelectCallback;

// 附件
public class EnclosureViewHolder3 extends BaseViewHolder3 implements View.OnClickListener {

    private final DTMultipleEnclosureAdapter adapter;
    private final TextView selectHint;
    private final TextView titleView;
    private final Context context;

    /**
     * Static, so it outlives any single holder and is shared by every instance; keys are row
     * indexes and values are the media collected for that row.
     */
    private final static Map<Integer, List<LocalMedia>> mediaByIndex = new HashMap<>();

    public EnclosureViewHolder3(View itemView) {
        super(itemView);
        context = itemView.getContext();
        selectHint = itemView.findViewById(R.id.tv_please_select_file);
        titleView = itemView.findViewById(R.id.tv_file_upload_title);

        RecyclerView recyclerView = itemView.findViewById(R.id.pic_recycler);
        adapter = new DTMultipleEnclosureAdapter(itemView.getContext());
        // The adapter is created once per holder and reused across binds, so update alone decides
        // what it shows.
        recyclerView.setAdapter(adapter);

        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the inner grid does not scroll on its own inside the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);
        titleView.setOnClickListener(this);
    }

    /**
     * localMedias is appended to whatever is already stored for index, so calling bind again with
     * the same list adds those items once more.
     */
    public void bind(ApplyDetailBean.DataBean.DtComponentListBean component, List<LocalMedia> localMedias, int index) {
        List<EnclosureBean> enclosureBeans = JsonUtils.fromJsonList(component.getOptions(), EnclosureBean.class);
        if (enclosureBeans != null) {
            for (int i = 0; i < enclosureBeans.size(); i++) {
                // Only the entry whose position equals index is touched. For example, with 3
                // options and index 1 the media go under key 1, while index 5 stores nothing; if
                // options fail to parse, nothing is stored at all.
                if (i == index) {
                    List<LocalMedia> localMediaList = mediaByIndex.get(i);
                    if (localMediaList != null) {
                        localMediaList.addAll(localMedias);
                    } else {
                        // A new list is copied in rather than storing localMedias, so later addAll
                        // calls never change the caller's list.
                        List<LocalMedia> medias = new ArrayList<>(localMedias);
                        mediaByIndex.put(i, medias);
                    }
                }
            }
        }
        titleView.setText(component.getLabel());
        selectHint.setVisibility(View.VISIBLE);
        selectHint.setText(component.getPlaceholder());
        adapter.update(mediaByIndex, component.getMaxlen(), enclosureBeans, index, component.getRequired());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The tracking call below runs for every click, whichever view was tapped.
        if (view.getId() == R.id.tv_file_upload_title) {
            String newLongUrl = UrlConfig.INSTANCE.getWebBaseUrl() + "upLoadHelpBook/upLoadHelpBookAndriod";
            ReimbursementNavigator.openWebUrl(context, "操作帮助", newLongUrl);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static Map<Integer, List<LocalMedia>> getMediaByIndex() {
        return mediaByIndex;
    }

    /**
     * Forwards straight to the adapter, so the listener receives the adapter's callbacks rather
     * than this holder's.
     */
    public void setEnclosureListener(MediaSelectCallback listener) {
        adapter.setListener(listener);
    }
}
