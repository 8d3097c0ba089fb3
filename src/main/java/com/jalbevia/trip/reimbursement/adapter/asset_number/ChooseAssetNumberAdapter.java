/*
 * Works on two caller-owned lists: headList, the picks shown in the strip at row 0, and
 * contentList, the candidates from row 1 on, each with a flag mirroring whether it is picked. A
 * candidate tap runs toggle, which changes the flag and headList together. A delete in the strip
 * runs onDelete, which removes that pick and clears the flag of every candidate with the same
 * code. Matching is by code, so candidates sharing a code are unflagged together. maxCount, 1 by
 * default, limits how many picks are kept.
 */
package com.jalbevia.trip.reimbursement.adapter.asset_number;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.asset_number.head.AssetNumberHeadContainerHolder;
import com.jalbevia.trip.reimbursement.adapter.asset_number.head.AssetNumberHeadItemHolder;
import com.jalbevia.trip.reimbursement.bean.MainEntity;

import java.util.List;

/**
 * The picked asset numbers as a head strip at row 0, then one row per candidate. Tapping a
 * candidate flags it and adds it to the picked list (with a limit of one, it replaces the pick);
 * tapping it again, or deleting it from the head strip, drops it.
 */
public class ChooseAssetNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements AssetNumberHeadItemHolder.AssetNumberHeadDeleteListener {
    private final Context context;
    private final LayoutInflater inflater;
    private List<MainEntity> headList;
    private List<MainEntity> contentList;
    /**
     * 1 by default, so a new pick replaces the previous one.
     */
    private int maxCount = 1;

    public ChooseAssetNumberAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The list is kept, not copied: picks and removals change the caller's list.
     */
    public void setHeadList(List<MainEntity> headList) {
        this.headList = headList;
        notifyDataSetChanged();
    }

    public void setContentList(List<MainEntity> contentList) {
        this.contentList = contentList;
        notifyDataSetChanged();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new AssetNumberHeadContainerHolder(inflater.inflate(R.layout.item_asset_number_head_container, parent, false), context);
        }
        return new ContentHolder(inflater.inflate(R.layout.rts_item_choose_asset_number, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Row 0 is the head strip; any other row shows contentList at position - 1, e.g. row 3
        // shows item 2.
        if (holder instanceof AssetNumberHeadContainerHolder) {
            ((AssetNumberHeadContainerHolder) holder).bindData(headList, this);
        } else {
            ((ContentHolder) holder).bind(contentList.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // The head strip row is always counted, even when contentList is null or empty.
        return 1 + (contentList != null ? contentList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onDelete(MainEntity item, int position) {
        // A position past the end of headList is ignored: nothing is removed or redrawn.
        if (headList != null && position < headList.size()) {
            MainEntity removed = headList.remove(position);
            unflag(removed);
            notifyDataSetChanged();
        }
    }

    private void unflag(MainEntity item) {
        if (contentList == null || item == null) return;
        for (MainEntity entity : contentList) {
            // Matches by code, not by object, so every candidate with the removed pick's code is
            // unflagged; candidates with a null code never match.
            if (entity.getCode() != null && entity.getCode().equals(item.getCode())) {
                entity.setFlg(false);
            }
        }
    }

    private void toggle(MainEntity item) {
        if (item.isFlg()) {
            item.setFlg(false);
            // Walks backwards so a removal does not shift indexes still to be checked, and every
            // pick with this code goes. With a null code nothing leaves headList, though the flag
            // is still cleared.
            for (int i = headList.size() - 1; i >= 0; i--) {
                if (item.getCode() != null && item.getCode().equals(headList.get(i).getCode())) {
                    headList.remove(i);
                }
            }
        } else {
            // A single pick is replaced; with more allowed, a full list takes no further pick.
            if (maxCount <= 1) {
                // With a limit of 1 or less, every earlier pick is unflagged and dropped before
                // the new one is added.
                for (MainEntity picked : headList) {
                    unflag(picked);
                }
                headList.clear();
            } else if (headList.size() >= maxCount) {
                return;
            }
            item.setFlg(true);
            // The candidate object itself goes into headList, so its flag and the pick refer to
            // one instance.
            headList.add(item);
        }
        notifyDataSetChanged();
    }

    class ContentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView codeView;
        private final TextView nameView;
        private final CheckBox checkBox;
        /**
         * The item last bound to this row; a tap toggles this one.
         */
        private MainEntity item;

        ContentHolder(@NonNull View itemView) {
            super(itemView);
            codeView = itemView.findViewById(R.id.tv_code);
            nameView = itemView.findViewById(R.id.tv_name);
            checkBox = itemView.findViewById(R.id.cb_check);
            itemView.setOnClickListener(this);
        }

        void bind(MainEntity item) {
            this.item = item;
            codeView.setText(item.getCode());
            nameView.setText(item.getName());
            checkBox.setChecked(item.isFlg());
        }

        @Override
        public void onClick(View v) {
            // Taps before setHeadList are ignored, so toggle never works on a null headList.
            if (item != null && headList != null) {
                toggle(item);
            }
        }
    }
}
