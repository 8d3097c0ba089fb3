/*
 * RecyclerView adapter that asks holders, looked up by view type, to build each row. It passes
 * them a shared Request carrying the inflater, parent, arguments, a copy of the item list and a
 * main-thread Handler. Holders and their actions post Messages to that Handler, which turns
 * BaseViewHolder's result codes into adapter refreshes or calls to the NotifyDataCodeListener. The
 * constructor creates the Request that setList writes into.
 */
package com.jalbevia.trip.reimbursement.adapter.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.view.holder.ViewHolderManager;

import java.util.List;

public class BaseAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    private ViewHolderManager holderManager = ViewHolderManager.create();
    private List<T> list;
    protected Request<T> request;
    private Bundle bundle;
    private NotifyDataCodeListener listener;

    /**
     * Empties the previously set list object before replacing it, unless the same object is
     * passed again. Request keeps its own copy of
     * the items.
     */
    public void setList(List<T> list) {
        if (this.list != null && this.list != list) {
            this.list.clear();
        }
        this.list = list;
        // Request refills one ArrayList in place, so holders that kept its list see the new items.
        request.setList(list);
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    public void setNotifyDataCodeListener(NotifyDataCodeListener listener) {
        this.listener = listener;
    }

    public BaseAdapter(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The main looper makes every notify run on the UI thread, whatever thread sent the
        // message. Without a listener, only the refreshes are handled.
        Handler h = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                int i = msg.what;
                if (listener == null && i != BaseViewHolder.result10 && i != BaseViewHolder.result11
                        && i != BaseViewHolder.result13) return;
                // result10 refreshes all rows and result11 refreshes the row at arg1. result13
                // refreshes all rows, then tells the listener. result12 passes obj as a string,
                // while result14, result15 and result16 pass obj unchanged. Any other code is
                // ignored.
                if (i == BaseViewHolder.result10) {
                    BaseAdapter.this.notifyDataSetChanged();
                } else if (i == BaseViewHolder.result11) {
                    BaseAdapter.this.notifyItemChanged(msg.arg1);
                } else if (i == BaseViewHolder.result13) {
                    BaseAdapter.this.notifyDataSetChanged();
                    if (listener != null) listener.onNotifyData(msg.obj, BaseViewHolder.result13);
                } else if (i == BaseViewHolder.result14) {
                    listener.onNotifyData(msg.obj, BaseViewHolder.result14);
                } else if (i == BaseViewHolder.result12) {
                    listener.onNotifyData(msg.obj.toString(), BaseViewHolder.result12);
                } else if ((i == BaseViewHolder.result15 || i == BaseViewHolder.result16)) {
                    listener.onNotifyData(msg.obj, i);
                }
            }
        };
        request = new Request<>();
        request.setLayoutInflater(layoutInflater);
        request.setHandler(h);
    }

    public Bundle getArguments() {
        return bundle;
    }

    public void setArguments(Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Parent and arguments are written into the shared Request just before the holder reads
        // them, so each holder sees the values current at its creation.
        request.setParentView(parent);
        request.setArguments(bundle);
        IViewHolder iViewHolder = holderManager.get(viewType);
        // A view type with no registered holder falls back to DefaultViewHolder.
        if (iViewHolder == null) {
            iViewHolder = new DefaultViewHolder();
        }
        return iViewHolder.handlerRequest(request, viewType);
    }

    /**
     * By default the view type equals the position; for example, position 3 asks the holder
     * manager for type 3. Override this to let positions share a type.
     */
    protected int convertItemViewType(int position, List<T> list) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, final int position) {
        holder.bindData(getItemBean(position), position);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return list == null ? 0 : list.size();
    }

    public T getItemBean(int position) {
        return list.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return convertItemViewType(position, list);
    }

    public interface NotifyDataCodeListener {
        void onNotifyData(Object result, int code);
    }
}
