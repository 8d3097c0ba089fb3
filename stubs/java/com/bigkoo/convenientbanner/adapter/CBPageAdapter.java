// Stand-in for ConvenientBanner CBPageAdapter: binds the pages, repeated when the banner loops.
package com.bigkoo.convenientbanner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

public class CBPageAdapter<T> extends RecyclerView.Adapter<Holder> {
    static final int MULTIPLE = 300;
    protected List<T> datas;
    private final CBViewHolderCreator creator;
    private boolean canLoop;
    private OnItemClickListener onItemClickListener;

    public CBPageAdapter(CBViewHolderCreator creator, List<T> datas, boolean canLoop) {
        this.creator = creator;
        this.datas = datas;
        this.canLoop = canLoop;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
        return creator.createHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final int real = getRealPosition(position);
        holder.updateUI(datas.get(real));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(real);
        });
    }

    @Override
    public int getItemCount() {
        if (datas == null || datas.isEmpty()) return 0;
        return canLoop ? datas.size() * MULTIPLE : datas.size();
    }

    public int getRealItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public int getRealPosition(int position) {
        int n = getRealItemCount();
        return n == 0 ? 0 : position % n;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public boolean isCanLoop() {
        return canLoop;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
