/*
 * Binds a given root view as a read-only, five-column grid of picture URLs taken from PicBean
 * items, and hides the whole root when the list is null or empty. The constructor wires the
 * RecyclerView once; setPictures can then be called to fill it.
 */
package com.daltaza.fkb.saas.android.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.PictureShowAdapter;
import com.daltaza.fkb.saas.android.bean.PicBean;

import java.util.ArrayList;

public class PicturePanel {
    private View root;
    private TextView title;
    private View picContainer;
    private PictureShowAdapter adapter;

    public PicturePanel(View root) {
        this.root = root;
        title = root.findViewById(R.id.pic_title);
        // pic_holder is always hidden in this read-only panel.
        root.findViewById(R.id.pic_holder).setVisibility(View.GONE);
        RecyclerView picRecycler = root.findViewById(R.id.pic_recycler);
        picRecycler.setLayoutManager(new GridLayoutManager(root.getContext(),5));
        adapter = new PictureShowAdapter(root.getContext());
        // No actions, because the panel only displays pictures.
        adapter.setShowActions(false);
        picRecycler.setAdapter(adapter);
        picContainer = root.findViewById(R.id.root_PIC);

    }

    public void setPictures(ArrayList<PicBean> pics) {
        // The root is hidden on null or empty input, and shown again on a later non-empty call.
        if (pics != null && pics.size() > 0) {
            root.setVisibility(View.VISIBLE);
            // Only the URLs reach the adapter, in the list's order.
            ArrayList<String> picUrls = new ArrayList<>();
            for (int i = 0; i < pics.size(); i++) {
                PicBean pic = pics.get(i);
                picUrls.add(pic.getUrl());
            }
            adapter.setList(picUrls);
        } else {
            root.setVisibility(View.GONE);
        }
    }
}
