/*
 * Renders the read-only component list of an application detail, choosing a holder per component
 * id, and can add one trailing row for a system check list. Component 10026 becomes a
 * picture-upload row, 10049 a form-detail row, 10029 a receipt-image row when it has data, and
 * 10050 whatever holder its style value selects. Everything else becomes a label/value row. The
 * trailing row appears only when extra items are non-empty, and extraFlag picks one of two
 * check-list holders for it. Picture and receipt holders get the shared ItemBinder listener at
 * creation.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.reimburse.adapter.SystemCheckListViewHolder;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean;

import app.expense.holder.FeeShareHolder;
import app.expense.holder.FormDetailViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;

import app.viewholder2.LabelValueHolder;
import app.viewholder2.ReceiptImageHolder;
import app.viewholder2.PicUploadViewHolder;

public class SelfDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private final List<ApplyDetailBean.DataBean.DtComponentListBean> items = new ArrayList<>();
    /**
     * Held by reference; setExtraItems does not notify, so the trailing row shows up on the next
     * refresh, such as appendItems.
     */
    private List<SystemCheckListBean> extraItems;
    private boolean extraFlag;

    protected ItemBinder listener;
    /**
     * These constants share one value space with 10050 style values and with 0, the superclass
     * default type.
     */
    private static final int UPLOAD_PIC = 1;
    private static final int RECEIPT_IMAGE = 2;
    private static final int FEE_SHARE = 8;
    private static final int FORM_DETAIL = 10049;
    private static final int TYPE_SHOW_EXTRA = 30;
    private static final int TYPE_SHOW_EXTRA_MOBILE = 31;


    public SelfDetailAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One extra slot at index items.size() when there are extra items; otherwise the count is
        // just the components.
        if (extraItems != null && extraItems.size() > 0) {
            return items.size() + 1;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first because the trailing row has no component to read; getItemCount makes this
        // index reachable only when extra items exist.
        if (position == items.size()) {
            if (extraFlag) {
                return TYPE_SHOW_EXTRA_MOBILE;
            }
            return TYPE_SHOW_EXTRA;
        }
        // Example: a 10050 component with style 8 gets FEE_SHARE and a FeeShareHolder; a style
        // that matches no constant falls to the label/value default in both creation and binding.
        if (items.get(position).getComponentId() == 10026) {
            return UPLOAD_PIC;
        } else if (items.get(position).getComponentId() == 10050) {
            // the component's style is used as the view type
            return items.get(position).getStyle();
        } else if (items.get(position).getComponentId() == 10049) {
            return FORM_DETAIL;
        } else if (items.get(position).getComponentId() == 10029) {
            // A 10029 component with empty data is shown as a plain label/value row.
            if (TextUtils.isEmpty(items.get(position).getData())) {
                return super.getItemViewType(position);
            } else {
                return RECEIPT_IMAGE;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputed from the position so that binding follows the same rules as creation.
        int layout = getItemViewType(position);
        switch (layout) {
            case FEE_SHARE:
                ((FeeShareHolder) holder).bindData(items.get(position));
                break;
            case FORM_DETAIL:
                ((FormDetailViewHolder) holder).bindComponent(items.get(position));
                break;
            case UPLOAD_PIC:
                ((PicUploadViewHolder) holder).bindData(items.get(position));
                break;
            case RECEIPT_IMAGE:
                ((ReceiptImageHolder) holder).bindData(items.get(position));
                break;
            case TYPE_SHOW_EXTRA:
                ((SystemCheckListViewHolder) holder).setData(extraItems);
                break;
            case TYPE_SHOW_EXTRA_MOBILE:
                ((app.dialog.SystemCheckListViewHolder) holder).bindList(extraItems);
                break;
            default:
                // Default creation builds a LabelValueHolder, so this cast holds.
                LabelValueHolder labelValueHolder = (LabelValueHolder) holder;
                // Space goes above a label/value row at the top or one that follows a non-default
                // row. Example: types [1, 0, 0] give space on position 1 but not on position 2.
                if (position == 0 || position>0&&getItemViewType(position-1)!=0) {
                    labelValueHolder.setShowSpace(true);
                } else {
                    labelValueHolder.setShowSpace(false);
                }
                labelValueHolder.bind(items.get(position));

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder holder;
    	switch (viewType) {
            case FEE_SHARE:
                v = inflater.inflate(R.layout.self_fee_share_parent_item, parent, false);
                holder = new FeeShareHolder(v);
                break;
            case FORM_DETAIL:
                v = inflater.inflate(R.layout.dt_self_detail_reason_item, parent, false);
                holder = new FormDetailViewHolder(v);
                break;
            case UPLOAD_PIC:
                v = inflater.inflate(R.layout.invoice_recognition_layout_detail, parent, false);
                // Built with the shared listener, so setListener must come before rows are
                // created.
                holder = new PicUploadViewHolder(v, true);
                ((PicUploadViewHolder)holder).setCallback(listener);
                break;
            case RECEIPT_IMAGE:
                v = inflater.inflate(R.layout.item_pic_display_detail, parent, false);
                holder = new ReceiptImageHolder(v, 1);
                ((ReceiptImageHolder) holder).setCallback(listener);
                break;
            case TYPE_SHOW_EXTRA:
                v = inflater.inflate(R.layout.system_item_layout, parent, false);
                holder = new SystemCheckListViewHolder(v);
                break;
            case TYPE_SHOW_EXTRA_MOBILE:
                v = inflater.inflate(R.layout.system_item_layout, parent, false);
                // A different SystemCheckListViewHolder class, from app.dialog, chosen when
                // extraFlag is set and bound with bindList instead of setData.
                holder = new app.dialog.SystemCheckListViewHolder(v);
                break;
            default:
                v = inflater.inflate(R.layout.self_detail_item_only_show, parent, false);
                holder = new LabelValueHolder(v);
                break;
        }
        return holder;
    }

    /**
     * Appends components; existing rows keep their positions and the trailing row moves to the new
     * end.
     */
    public void appendItems(List<ApplyDetailBean.DataBean.DtComponentListBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setExtraItems(List<SystemCheckListBean> extraItems, boolean extraFlag) {
        this.extraItems = extraItems;
        this.extraFlag = extraFlag;
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }
}
