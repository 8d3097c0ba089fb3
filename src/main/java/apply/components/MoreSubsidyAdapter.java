/*
 * Lists subsidy rule beans, one MoreSubsidyViewHolder per entry, inflated from more_subsidy_item.
 * The listener, editable flag and fileUpType are read only in onCreateViewHolder, so they must be
 * set before holders are created; later changes do not reach holders that already exist. typeName
 * is stored with the items and passed to every holder on bind.
 */
package apply.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;

import app.holder2.MoreSubsidyViewHolder;
import listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MoreSubsidyAdapter extends RecyclerView.Adapter<MoreSubsidyViewHolder> {

    /**
     * A private copy, so later changes to the caller's list are not shown until setItems runs
     * again.
     */
    private final List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> items = new ArrayList<>();
    private final LayoutInflater inflater;
    private final int layoutType;
    private boolean editable;
    private OnItemClickListener listener;//条目点击监听
    private String typeName;//差旅申请的类型 传递给下一级
    private int fileUpType;
    public MoreSubsidyAdapter(Context context, int layoutType) {
        this.inflater = LayoutInflater.from(context);
        this.layoutType = layoutType;
    }

    /**
     * Replaces every item and the type name together and redraws the whole list; a null list makes
     * addAll throw NullPointerException.
     */
    public void setItems(List<ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean> items, String typeName) {
        this.items.clear();
        this.items.addAll(items);
        this.typeName = typeName;
        notifyDataSetChanged();
    }

    @Override
    public MoreSubsidyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.more_subsidy_item, parent, false);
        // Every holder gets the layoutType fixed at construction.
        MoreSubsidyViewHolder holder = new MoreSubsidyViewHolder(itemView, layoutType);
        holder.setFileUpType(fileUpType);
        holder.setListener(this.listener);
        holder.setEditable(editable);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void onBindViewHolder(MoreSubsidyViewHolder holder, int position) {
        ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean item = items.get(position);
        // Binds with whatever typeName was set by the latest setItems call.
        holder.bindData(item, typeName);
    }

    public void setFileUpType(int fileUpType) {
        this.fileUpType = fileUpType;
    }
}
