/*
 * Shows a titled list of attachments for one EnclosureBean by turning its JSON data into PicBean
 * items for DTShowMultipleEnclosureItemAdapter. Empty data or the exact text "[]" produces a
 * single placeholder item whose file name carries a message and which has no URL. Text that fails
 * to parse produces an empty list instead.
 */
package app.expense.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.DTShowMultipleEnclosureItemAdapter;
import com.daltaza.fkb.saas.android.bean.EnclosureBean;
import com.daltaza.fkb.saas.android.bean.PicBean;

import java.util.ArrayList;

import app.util.LogUtils2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnclosureHolder2 extends RecyclerView.ViewHolder {

    private final TextView titleText;
    private final DTShowMultipleEnclosureItemAdapter enclosureAdapter;
    private Context context;

    public EnclosureHolder2(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        RecyclerView recyclerView = itemView.findViewById(R.id.rv_single_enclosure);
        titleText = itemView.findViewById(R.id.tv_enclosure_title);
        enclosureAdapter = new DTShowMultipleEnclosureItemAdapter(itemView.getContext());
        recyclerView.setAdapter(enclosureAdapter);
    }

    public void bind(EnclosureBean component) {
        titleText.setText(component.getLabel());
        String data = component.getData();
        // "[]" is compared as exact text, so an array written with spaces, such as "[ ]", goes to
        // the parser and yields an empty list rather than the placeholder.
        if (TextUtils.isEmpty(data)
                || TextUtils.equals(data, "[]")) {
            ArrayList<PicBean> day = new ArrayList<>();
            PicBean picBean = new PicBean();
            picBean.setFileName("暂未上传任何附件");
            day.add(picBean);
            enclosureAdapter.setPics(day);
        } else {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(data);
                int size = jsonArray.length();
                ArrayList<PicBean> imagesList = new ArrayList<>();
                for (int j = 0; j < size; j++) {
                    JSONObject item = jsonArray.getJSONObject(j);
                    PicBean picBean = new PicBean();
                    // Every element must be an object with a "url" key, or getJSONObject and
                    // getString throw. The catch below then replaces the whole list with an empty
                    // one, dropping entries that had parsed fine. Example: [{"url":"a.pdf"}]
                    // yields one item with url a.pdf and no file name or type set.
                    picBean.setUrl(item.getString("url"));
                    if (item.has("fileName")) {
                        picBean.setFileName(item.getString("fileName"));
                    }
                    if (item.has("fileType")) {
                        picBean.setFileType(item.getInt("fileType"));
                    }
                    // Every parsed item gets status 1; the placeholder item is left without a
                    // status.
                    picBean.setStatus(1);
                    imagesList.add(picBean);
                }
                enclosureAdapter.setPics(imagesList);
            } catch (JSONException e) {
                LogUtils2.logStackTrace(e);
                enclosureAdapter.setPics(new ArrayList<PicBean>());
            }
        }
    }
}
