/*
 * Shows an attachment section as a title above a nested list fed by
 * DTShowMultipleEnclosureItemAdapter. bind reads the attachments from the EnclosureBean as a JSON
 * array string, turns each element into a PicBean and hands the finished list to the adapter in
 * one call.
 */
package app.apply.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.DTShowMultipleEnclosureItemAdapter;
import com.daltaza.fkb.saas.android.bean.EnclosureBean;
import com.daltaza.fkb.saas.android.bean.PicBean;

import app.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 详情：附件
 * </p>
 */
public class EnclosureViewHolder2 extends RecyclerView.ViewHolder {
    private Context context;
    private final TextView titleView;
    private final DTShowMultipleEnclosureItemAdapter enclosureAdapter;

    public EnclosureViewHolder2(View itemView) {
        super(itemView);
        context = itemView.getContext();
        RecyclerView recyclerView = itemView.findViewById(R.id.rv_single_enclosure);
        titleView = itemView.findViewById(R.id.tv_enclosure_title);
        enclosureAdapter = new DTShowMultipleEnclosureItemAdapter(itemView.getContext());
        recyclerView.setAdapter(enclosureAdapter);

    }

    public void bind(EnclosureBean bean) {
        titleView.setText(bean.getLabel());
        String enclosuresStr = bean.getData();
        // Both a missing string and the literal "[]" count as no attachments; the adapter then
        // gets a one-element list whose PicBean has only a placeholder file name, so one row is
        // still shown.
        if (TextUtils.isEmpty(enclosuresStr) || TextUtils.equals(enclosuresStr, "[]")) {
            ArrayList<PicBean> list = new ArrayList<>();
            PicBean bean1 = new PicBean();
            bean1.setFileName("暂未上传任何附件");
            list.add(bean1);
            enclosureAdapter.setPics(list);
        } else {
            try {
                JSONObject jsonObject;
                JSONArray allEnclosuresArray = new JSONArray(enclosuresStr);
                int allEnclosureSize = allEnclosuresArray.length();
                ArrayList<PicBean> enclosureList = new ArrayList<>();
                for (int i = 0; i < allEnclosureSize; i++) {
                    jsonObject = allEnclosuresArray.getJSONObject(i);
                    PicBean enclosure = new PicBean();
                    // "url" is required because getString throws JSONException when it is absent;
                    // fileName and fileType are optional and otherwise keep their PicBean
                    // defaults.
                    enclosure.setUrl(jsonObject.getString("url"));
                    if (jsonObject.has("fileName")) {
                        enclosure.setFileName(jsonObject.getString("fileName"));
                    }
                    if (jsonObject.has("fileType")) {
                        enclosure.setFileType(jsonObject.getInt("fileType"));
                    }
                    // Every parsed entry gets status 1, whatever the JSON holds.
                    enclosure.setStatus(1);
                    enclosureList.add(enclosure);
                }
                enclosureAdapter.setPics(enclosureList);
            } catch (JSONException e) {
                Logger.printStackTrace(e);
                enclosureAdapter.setPics(new ArrayList<>());
            }
        }
    }

}
