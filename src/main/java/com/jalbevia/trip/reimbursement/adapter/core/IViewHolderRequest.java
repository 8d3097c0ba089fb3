/*
 * What a holder receives when asked to create its view: the inflater, parent, handler, item list
 * and arguments, plus slots for a RecyclerView and a tag.
 */
package com.jalbevia.trip.reimbursement.adapter.core;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface IViewHolderRequest<T> {

    LayoutInflater getLayoutInflater();

    ViewGroup getParentView();

    Handler getHandler();

    List<T> getList();

    RecyclerView getRecyclerView();

    Bundle getArguments();

    void setRecyclerView(RecyclerView recyclerView);

    void setLayoutInflater(LayoutInflater layoutInflater);

    void setTag(Object o);

    Object getTag();
}
