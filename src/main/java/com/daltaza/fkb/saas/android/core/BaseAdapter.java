/*
 * Generic RecyclerView adapter that owns the item list and hands view creation to factories chosen
 * by view type. Subclasses give the view type of each position through convertItemViewType, and
 * onCreateViewHolder asks the registry for the matching ItemFactory, falling back to
 * DefaultItemDelegate. Each factory receives the one shared DefaultItemHost, which holds the
 * inflater, parent view, arguments, current list and a main-thread handler. Messages posted to
 * that handler refresh one row, refresh all rows, or pass data and a position on to the
 * NotifyListener.
 */
package com.daltaza.fkb.saas.android.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.BaseViewHolder2;
import app.recycler.DefaultItemDelegate;
import app.recycler.DefaultItemHost;
import app.recycler.ItemFactory;
import app.template.TemplateManager;

import java.util.ArrayList;
import java.util.List;

import registry.ItemFactoryRegistry;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder2> {
    private List<T> items;
    private final TemplateManager cache;
    private ItemFactoryRegistry itemFactory;
    private DefaultItemHost<T> viewHelper;
    private Bundle arguments;
    private NotifyListener listener;

    /**
     * The handler is created here, before any holder exists, so the host already carries it when
     * the first factory runs.
     */
    public BaseAdapter(Context ctx) {
        this.itemFactory = ItemFactoryRegistry.getInstance();
        this.cache = TemplateManager.getInstance();
        this.viewHelper = new DefaultItemHost<>();
        this.viewHelper.setLayoutInflater(LayoutInflater.from(ctx));
        this.viewHelper.setHandler(this.createHandler());
    }

    /**
     * When the host has no bundle yet, an empty one is created and stored on both the host and
     * this adapter, so values a caller puts into the returned bundle reach holders created later.
     */
    public Bundle getArguments() {
        Bundle arguments = this.viewHelper.getArguments();
        if (null == arguments) {
            arguments = new Bundle();
        }
        this.arguments = arguments;
        this.viewHelper.setArguments(arguments);
        return arguments;
    }

    public void appendList(List<T> list) {
        // Does nothing until setList has run once, or when the batch is null or empty; the host
        // receives only the appended batch, while items holds the whole list.
        if (items != null && list != null && list.size() > 0) {
            items.addAll(list);
            viewHelper.setList(list);
            notifyDataSetChanged();
        }
    }


    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
        this.viewHelper.setArguments(arguments);
    }

    public void setList(List<T> list) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never see null
        // after this call.
        if (null == list) {
            list = new ArrayList<>();
        }
        // The old list is cleared before it is replaced, except when the caller passes that same
        // list, which clearing would otherwise empty.
        if (null != this.items && this.items != list) {
            this.items.clear();
        }
        this.items = list;
        this.viewHelper.setList(list);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        T item = this.items.get(position);
        // A null entry skips binding, so that holder keeps whatever it last showed.
        if (null != item) {
            holder.bindData(item, position);
        }
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Parent and arguments are set on the shared host right before each creation, so the
        // factory gets the current ones through the host.
        this.viewHelper.setParentView(parent);
        this.viewHelper.setArguments(this.arguments);
        ItemFactory factory = this.itemFactory.getFactory(viewType);
        if (null == factory) {
            factory = new DefaultItemDelegate();
        }
        return factory.create(this.viewHelper, viewType);
    }

    private Handler createHandler() {
        // The main looper makes every notify call from these messages run on the UI thread.
        return new MyHandler(Looper.getMainLooper());
    }

    /**
     * Maps a position to a view type; the same value selects the ItemFactory in
     * onCreateViewHolder.
     */
    public abstract int convertItemViewType(int position, List<T> items);

    @Override
    public int getItemCount() {
        return null == this.items ? 0 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.convertItemViewType(position, this.items);
    }

    public void setListener(NotifyListener listener) {
        this.listener = listener;
    }

    public interface NotifyListener {
        void onNotifyData(Object data, int position);
    }

    final class MyHandler extends Handler {
        MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what -2 passes obj and arg1 to the listener as data and position, -1 refreshes every
            // row, and any other value is taken as a row position, e.g. what 3 calls
            // notifyItemChanged(3).
            switch (msg.what) {
                case -2:
                    if (null != BaseAdapter.this.listener) {
                        BaseAdapter.this.listener.onNotifyData(msg.obj, msg.arg1);
                    }
                    break;
                case -1:
                    BaseAdapter.this.notifyDataSetChanged();
                    break;
                default:
                    BaseAdapter.this.notifyItemChanged(msg.what);
            }

        }
    }
}
