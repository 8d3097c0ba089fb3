/*
 * Shows an editable picture row backed by the list "-1" obtained from PicUpManagerProxy. bindData
 * titles the row and calls showPictures, which may seed that list from the saved FileBean JSON and
 * gives a copy of it, plus an add tile, to a four-column PictureAdapter. Taps come back through
 * onItemClick: the add tile, delete view and progress view send Messages to the IAction under the
 * row's componentId, and other taps open a PicSearchDialog on the "-1" list.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;
import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.adapter.core.IAction;
import com.jalbevia.trip.reimbursement.bean.FileBean;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.PicSearchDialog;

import app.reimbursement.PictureAdapter;
import app.reimbursement.navigation.PicUpManagerProxy;
import app.util2.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;

public class PicUpViewHolder extends BaseViewHolder<Template> implements OnItemClickListener {

    private TextView titleView;
    private RecyclerView picRecyclerView;
    private PictureAdapter picData;
    /**
     * Index of the picture last opened in the viewer.
     */
    private int selectedIndex;
    /**
     * Kept after it is shown; a new dialog is made on each picture tap.
     */
    PicSearchDialog searchDialog;

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tvTitle);
        picRecyclerView = findViewById(R.id.recyclerView);
        picRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        picRecyclerView.setNestedScrollingEnabled(false);
        picData = new PictureAdapter(LayoutInflater.from(getContext()));
        picData.setActionListener(this);
        picRecyclerView.setAdapter(picData);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.rts_pic_up_layout;
    }

    @Override
    protected void bindData(Template item, int position) {
        titleView.setText(item.getLabel());
        showPictures(position);
    }

    /**
     * Shows the row's pictures (the uploads of the ungrouped list "-1"; a cost opened again starts
     * from the files its value names) and, below the limit, the add tile.
     */
    private void showPictures(int position) {
        List<PicUpBean> pics = PicUpManagerProxy.getInstance().getOrCreateList("-1");
        FromBody body = getData().getFromBody();
        // Seeding from valueData happens only while the list is empty, so pictures already there
        // are not added again on rebind.
        if (pics.isEmpty() && body != null && !TextUtils.isEmpty(body.getValueData())) {
            List<FileBean> files = JsonUtils.fromJsonList(body.getValueData(), FileBean.class);
            if (files != null) {
                for (FileBean file : files) {
                    PicUpBean pic = new PicUpBean();
                    // File ids must parse as integers, or Integer.parseInt throws during binding.
                    pic.setId(Integer.parseInt(file.getId()));
                    pic.setFileName(file.getFileName());
                    pic.setGroupName("-1");
                    pic.setStatus(1);
                    pics.add(pic);
                }
            }
        }
        // A copy is shown, so the add tile never enters the "-1" list.
        List<PicUpBean> shown = new ArrayList<>(pics);
        // A limit of 0 or less means 9. Example: with limit 9, 8 pictures show 9 tiles with add
        // last, and 9 pictures show no add tile.
        int limit = getData().getOptionsLimit() > 0 ? getData().getOptionsLimit() : 9;
        if (pics.size() < limit) {
            PicUpBean add = new PicUpBean();
            // Item type 2 marks the add tile, and onItemClick checks for it.
            add.setItemType(2);
            shown.add(add);
        }
        picData.replaceItems(shown);
    }

    /**
     * The add tile asks the row's action for a picture source; a picture's delete and retry go to
     * the action too; tapping an uploaded picture shows it large.
     */
    @Override
    public void onItemClick(int position, View v) {
        if (position < 0) return;
        PicUpBean pic = picData.getItem(position);
        IAction action = getAction(getData().getComponentId());
        if (pic.getItemType() == 2) {
            if (action != null) {
                Message msg = Message.obtain();
                msg.what = getData().getComponentId();
                // With the add tile last, the item count minus one equals the number of pictures;
                // example: 3 pictures plus the tile give arg2 3.
                msg.arg2 = picData.getItemCount() - 1;
                action.action(msg);
            }
        } else if (v.getId() == R.id.pic_delete || v.getId() == R.id.tv_progress) {
            if (action != null) {
                Message msg = Message.obtain();
                msg.obj = pic;
                // arg1 is this row's position in the outer form, not the picture's; arg2 is 1 for
                // the delete view and 2 for the progress view.
                msg.arg1 = getPosition();
                msg.arg2 = v.getId() == R.id.pic_delete ? 1 : 2;
                action.action(msg);
            }
        } else {
            selectedIndex = position;
            searchDialog = new PicSearchDialog(getContext());
            // The "-1" list and the shown copy have the same order before the add tile, so the
            // tapped position indexes the right picture.
            searchDialog.showPhotos(PicUpManagerProxy.getInstance().getOrCreateList("-1"), selectedIndex);
        }
    }
}
