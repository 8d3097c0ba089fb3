/*
 * Feeds a list into a RecyclerView, asking a HandlerFactory registry for the item factory of each
 * view type and falling back to DefaultItemDelegate. The list, inflater, arguments, parent view
 * and a main-thread Handler live in one DefaultItemHost that every factory receives when building
 * a holder. Messages sent to that Handler trigger refreshes or listener calls on the main thread.
 */
package com.jalbevia.trip.lnvoiceclip.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.recycler.BaseViewHolder2;
import app.recycler.DefaultItemDelegate;
import app.recycler.DefaultItemHost;
import app.recycler.ItemFactory;

import app.action2.HandlerFactory;

import invoice.template.TemplateManagerProxy;

/**
 * recycleview的Adapter的基类
 */

public class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder2>
{
    protected DefaultItemHost<T> adapterHelper;
    private List<T> items;
    private Bundle arguments;
    private HandlerFactory viewTypeRegistry;
    private OnNotifyListener listener;

    private final TemplateManagerProxy config;

    public BaseAdapter(Context context)
    {
        viewTypeRegistry = HandlerFactory.create();
        config = TemplateManagerProxy.getInstance();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Bound to the main looper, so the notify calls below run on the main thread whichever
        // thread sends the message.
        Handler handler = new Handler(Looper.getMainLooper())
        {
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                // -1 refreshes the whole list, -2 forwards data to the listener, any other value refreshes that item
                switch (msg.what)
                {
                    case -1:
                        BaseAdapter.this.notifyDataSetChanged();
                        break;
                    case -2:
                        if (listener != null)
                        {
                            listener.onNotifyData(msg.obj, msg.arg1);
                        }
                        break;
                    default:
                        // Any other what is read as a position: what 4 refreshes only the fifth
                        // row.
                        BaseAdapter.this.notifyItemChanged(msg.what);
                        break;
                }
            }
        };
        adapterHelper = new DefaultItemHost<>();
        adapterHelper.setLayoutInflater(inflater);
        adapterHelper.setHandler(handler);
    }

    public Bundle getArguments()
    {
        // Reads the helper's bundle, not the one stored by setArguments; a missing bundle is
        // created and stored back, so later calls return that same instance.
        Bundle arguments = adapterHelper.getArguments();
        if (arguments == null)
        {
            arguments = new Bundle();
        }
        adapterHelper.setArguments(arguments);
        return arguments;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position)
    {
        T item = items.get(position);
        // A null element is skipped, so the holder keeps whatever it showed before.
        if (item != null)
        {
            holder.bindData(item, position);
        }
    }

    public void setList(List<T> items)
    {
        // Empties the old list in place before switching to a different one, so anyone still
        // holding it sees it cleared; passing the same list again keeps its contents.
        if (this.items != null && this.items != items)
        {
            this.items.clear();
        }
        this.items = items;
        adapterHelper.setList(items);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType)
    {
        adapterHelper.setParentView(parent);
        if (arguments != null)
        {
            adapterHelper.setArguments(arguments);
        }
        // For example, viewType 3 asks the registry for the factory of 3, and a null answer falls
        // back to DefaultItemDelegate.
        ItemFactory factory = viewTypeRegistry.createHandler(viewType);
        if (factory == null)
        {
            factory = new DefaultItemDelegate();
        }
        return factory.create(adapterHelper, viewType);
    }

    /**
     * By default each row is its own view type (row 5 gives type 5); override to map rows onto
     * shared types.
     */
    protected int convertItemViewType(int position, List<T> items)
    {
        return position;
    }

    @Override
    public int getItemCount()
    {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        return convertItemViewType(position, items);
    }

    public void setArguments(Bundle arguments)
    {
        this.arguments = arguments;
    }

    public interface OnNotifyListener
    {
        void onNotifyData(Object item, int position);
    }

    public void setOnNotifyListener(OnNotifyListener listener)
    {
        this.listener = listener;
    }
}
