/*
 * RecyclerView adapter over PicUpBean items whose four adapter callbacks are declared native, so
 * row count, view types, binding and holder creation run through JNI. The Java side only builds
 * the inflater from the given context and keeps state fields. selectedIndex starts at -1, and no
 * shown Java code assigns the callback or the listeners.
 */
package com.jalbevia.trip.reimbursement.adapter.enclose_up;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.lnvoiceclip.bean.PicUpBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;

import listener.FileSelectListener;

import listener.PictureCallback;

public class RTSPictureSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PicUpBean> items = new ArrayList<>();
    final LayoutInflater inflater;

    public RTSPictureSelectAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    boolean enabled;

    private int selectedIndex = -1;

    private PictureCallback callback;

    private FileSelectListener listener;
    private ItemBinder selectListener;

    /**
     * Each native call requires its JNI implementation to be registered; otherwise it throws
     * UnsatisfiedLinkError.
     */
    @Override
    public native int getItemCount();

    @Override
    public native int getItemViewType(int position);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

}
