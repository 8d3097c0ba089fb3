/*
 * Renders a list of DTListBean form components, choosing a view type from each item's componentid
 * and a matching view holder for that type. The line style, content type, editable flag, selected
 * position and callback are read only when holders are created, so they should be set before the
 * list is filled. updateHeader prepares an optional record item with componentid 11111, and
 * setItems appends that item to the end of the list, so updateHeader has to run before setItems to
 * take effect.
 */
package app.train.fee;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.fee.ui.BaseFeeViewHolder;
import app.fee.ui.ComponentTextViewHolder;
import app.fee.ui.ContactsViewHolder;
import app.fee.ui.DtListViewHolder;
import app.fee.ui.SelectTextViewHolder;
import app.fee.ui.UpdateRecordViewHolder;
import app.invoice.ItemBinder;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.DTListBean;

import java.util.ArrayList;
import java.util.List;

public class TrainDetailAdapter extends RecyclerView.Adapter<BaseFeeViewHolder> {

    private final LayoutInflater inflater;
    private final Activity activity;
    private final List<DTListBean> items = new ArrayList<>();
    private ItemBinder itemCallback;
    private DTListBean headerItem;
    private int lineStyle;
    /**
     * -1 means no selection; it is passed to SelectTextViewHolder when that holder is created.
     */
    private int selectedPosition = -1;
    private int contentType;
    private boolean editable;

    public TrainDetailAdapter(Context context, Activity activity) {
        inflater = LayoutInflater.from(context);
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // Components 20 and 43 share view type 4096, and ids 11111, 903, 904, 901 and 57 use their
        // own id as the type. Every other id falls back to the default view type.
        if (items.get(position).getComponentid() == 20 || items.get(position).getComponentid() == 43) {
            return 4096;
        } else if (items.get(position).getComponentid() == 11111) {
            return 11111;
        } else if (items.get(position).getComponentid() == 903) {
            return 903;
        } else if (items.get(position).getComponentid() == 904) {
            return 904;
        } else if (items.get(position).getComponentid() == 901) {
            return 901;
        } else if (items.get(position).getComponentid() == 57) {
            return 57;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public BaseFeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        BaseFeeViewHolder holder;
        if (viewType == 57) {
            // Line style 1 uses the lined layout, and any other style uses the input layout.
            view = inflater.inflate(lineStyle == 1 ? R.layout.training_detail_lines_item : R.layout.training_detail_input_item, parent, false);
            DtListViewHolder inputHolder = new DtListViewHolder(view);
            inputHolder.setMode(lineStyle);
            holder = inputHolder;
        } else if (viewType == 901 || viewType == 903) {
            view = inflater.inflate(R.layout.training_detail_item, parent, false);
            ComponentTextViewHolder textHolder = new ComponentTextViewHolder(view);
            textHolder.setMode(lineStyle);
            textHolder.setListener(itemCallback);
            holder = textHolder;
        } else if (viewType == 904) {
            view = inflater.inflate(lineStyle == 1 ? R.layout.training_detail_lines_item : R.layout.training_detail_item, parent, false);
            ComponentTextViewHolder textHolder = new ComponentTextViewHolder(view);
            textHolder.setMode(lineStyle);
            textHolder.setListener(itemCallback);
            holder = textHolder;
        } else if (viewType == 4096) {
            view = inflater.inflate(R.layout.training_detail_contacts_list, parent, false);
            holder = new ContactsViewHolder(view, activity);
        } else if (viewType == 11111) {
            view = inflater.inflate(R.layout.training_detail_report_item, parent, false);
            holder = new UpdateRecordViewHolder(view);
            // The record row gets the same callback as the text rows, so setItemCallback must be
            // called before this holder is created.
            holder.setListener(itemCallback);
        } else {
            view = inflater.inflate(R.layout.training_detail_item, parent, false);
            // The content type, editable flag and selection are copied into the holder when it is
            // created, so later setter calls do not affect holders that already exist.
            return new SelectTextViewHolder(view, contentType, editable, selectedPosition);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseFeeViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public void setItems(List<DTListBean> items) {
        if (items == null) {
            return;
        }
        if (headerItem != null) {
            // The record item is added to the caller's own list object, so the caller sees the
            // extra element, and passing the same list again adds it a second time.
            items.add(headerItem);
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemCallback(ItemBinder itemCallback) {
        this.itemCallback = itemCallback;
    }

    /**
     * 生成追加到列表末尾的记录项，条件不满足时清空
     */
    public void updateHeader(int labelType, int index, String data, String feeParams) {
        // Cleared first, so a call that meets none of the conditions removes the record item from
        // the next setItems call.
        headerItem = null;
        // The record item is created when data or feeParams is non-empty, or when labelType is 1
        // with index 0 or 1. For example, labelType 2, index 0 and both strings empty leaves
        // headerItem null.
        if (!TextUtils.isEmpty(data) || !TextUtils.isEmpty(feeParams)
                || (labelType == 1 && index == 0)
                || (labelType == 1 && index == 1)) {
            headerItem = new DTListBean();
            headerItem.setData(data);
            headerItem.setValue(feeParams);
            // The label carries both inputs as "labelType,index", for example "1,0", for the
            // holder bound to type 11111.
            headerItem.setLabel(labelType + "," + index);
            headerItem.setComponentid(11111L);
        }
    }

    public void setLineStyle(int lineStyle) {
        this.lineStyle = lineStyle;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
