/*
 * Shows a read-only picture row: bindData parses the FileBean JSON in the row's valueData into
 * PicUpBean items, gives them to a four-column PictureAdapter and titles the row with its label
 * and picture count. Taps on a picture come back through onItemClick, which opens a
 * PicSearchDialog on the adapter's items.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.FileBean;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.PicSearchDialog;

import app.reimbursement.PictureAdapter;
import app.util2.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

public class PicUpDetailViewHolder extends BaseViewHolder<Template> implements OnItemClickListener {
    private TextView countView;
    private PictureAdapter picUpHelper;

    @Override
    protected void initView() {
        // countView is the title view and holds the label followed by the count.
        countView = findViewById(R.id.tvTitle);
        RecyclerView pictures = findViewById(R.id.recyclerView);
        pictures.setLayoutManager(new GridLayoutManager(getContext(), 4));
        pictures.setNestedScrollingEnabled(false);
        picUpHelper = new PictureAdapter(LayoutInflater.from(getContext()));
        picUpHelper.setActionListener(this);
        pictures.setAdapter(picUpHelper);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_pic_up_layout;
    }

    /**
     * A tap on a picture shows it large.
     */
    @Override
    public void onItemClick(int position, View v) {
        // A negative position is ignored, so the list is never indexed with it.
        if (position < 0) return;
        new PicSearchDialog(getContext()).showPhotos(picUpHelper.items, position);
    }

    /**
     * The row's files are the JSON of its value; shown uploaded and not to be deleted.
     */
    @Override
    protected void bindData(Template item, int position) {
        List<PicUpBean> pictures = new ArrayList<>();
        FromBody body = item.getFromBody();
        // files is null when there is no body or valueData is empty, which leaves the list empty
        // and the count at 0.
        List<FileBean> files = body == null || TextUtils.isEmpty(body.getValueData()) ? null
                : JsonUtils.fromJsonList(body.getValueData(), FileBean.class);
        if (files != null) {
            for (FileBean file : files) {
                PicUpBean picture = new PicUpBean();
                // File ids must be decimal integer strings, or Integer.parseInt throws and binding
                // stops.
                picture.setId(Integer.parseInt(file.getId()));
                picture.setFileName(file.getFileName());
                picture.setStatus(1);
                picture.setCanDelete(false);
                pictures.add(picture);
            }
        }
        picUpHelper.replaceItems(pictures);
        countView.setText(item.getLabel());
        // Example: the label "Receipts" with 3 files reads "Receipts（3）".
        appendCount(pictures.size());
    }

    /**
     * This appends to the existing text, so it must follow the setText of the label, or the counts
     * would pile up across binds.
     */
    private void appendCount(int count) {
        countView.append("（" + count + "）");
    }
}
