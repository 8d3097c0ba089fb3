/*
 * Keeps the attachment picker for one apply-form item. It parses the component's options into
 * attachment slots and keeps a map from slot index to picked media. bindFiles appends newly picked
 * media to the slot that was clicked, then hands the whole map, the slot list, the length limit
 * and the required flag to a nested adapter. The map is static, so every holder of this class, and
 * any caller of getSelectedMediaCache, reads and writes the same entries. Tapping the title opens
 * a help web page.
 */
package app.expense.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.business.DTMultipleEnclosureAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.EnclosureBean;

import app.reimbursement.navigation.ReimbursementNavigator;

import app.trip.holder.ApplyComponentViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback3.MediaSelectCallback;

import api.paths.ApiConfig;

import app.util2.JsonUtils;

public class FileUploadViewHolder extends ApplyComponentViewHolder implements View.OnClickListener {

    private final DTMultipleEnclosureAdapter enclosureAdapter;

    /**
     * Static, so its entries outlive a single holder and are shared by every instance. The key is
     * the slot's index in the options list, not a component id.
     */
    private static final Map<Integer, List<LocalMedia>> selectedMediaCache = new HashMap<>();
    private final Context context;

    private final TextView titleView;



    private final TextView hintView;

    public FileUploadViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        hintView = itemView.findViewById(R.id.tv_please_select_file);
        titleView = itemView.findViewById(R.id.tv_file_upload_title);
        RecyclerView imgRecycler = itemView.findViewById(R.id.pic_recycler);
        enclosureAdapter = new DTMultipleEnclosureAdapter(itemView.getContext());
        imgRecycler.setAdapter(enclosureAdapter);
        imgRecycler.setHasFixedSize(true);
        imgRecycler.setNestedScrollingEnabled(false);
        // Only the title gets this listener, so onClick sees no other view id from this holder.
        titleView.setOnClickListener(this);
    }

    public void setListener(MediaSelectCallback callback) {
        enclosureAdapter.setListener(callback);
    }

    public void bindFiles(final ApplyDetailBean.DataBean.DtComponentListBean component, List<LocalMedia> medias, final int clickedPosition) {
        List<EnclosureBean> enclosures = JsonUtils.fromJsonList(component.getOptions(), EnclosureBean.class);
        // When the options give no list, the cache is left alone, but the title, hint and adapter
        // are still bound.
        if (null != enclosures) {
            for (int i = 0; i < enclosures.size(); i++) {
                // Matches only when clickedPosition lies between 0 and the slot count minus one.
                // With three slots, a clickedPosition of -1 or 3 leaves the cache untouched.
                if (i == clickedPosition) {
                    List<LocalMedia> existMediaList = selectedMediaCache.get(i);
                    if (null != existMediaList) {
                        // Appends rather than replaces, so picks from several visits to the same
                        // slot add up in one list.
                        existMediaList.addAll(medias);
                    } else {
                        // A new ArrayList is stored, so later changes to the caller's list do not
                        // reach the cache.
                        List<LocalMedia> mediaListCopy = new ArrayList<>(medias);
                        selectedMediaCache.put(i, mediaListCopy);
                    }
                }
            }
        }
        titleView.setText(component.getLabel());
        hintView.setVisibility(View.VISIBLE);
        hintView.setText(component.getPlaceholder());
        // The adapter gets the whole shared map, so it sees media for every slot, not just the
        // clicked one.
        enclosureAdapter.update(selectedMediaCache, component.getMaxlen(), enclosures, clickedPosition, component.getRequired());
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_file_upload_title) {
            ReimbursementNavigator.openWebUrl(context, "操作帮助", ApiConfig.webBaseUrl + "upLoadHelpBook/upLoadHelpBookAndriod");
        }
        // Tracking runs for every click, whether or not the id matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns the live static map itself, so changes made through it show up in every holder's
     * next bind.
     */
    public static Map<Integer, List<LocalMedia>> getSelectedMediaCache() {
        return selectedMediaCache;
    }
}
