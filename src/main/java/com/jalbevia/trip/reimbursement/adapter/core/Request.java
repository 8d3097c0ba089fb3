/*
 * Mutable set of inputs that BaseAdapter hands to each holder factory. The adapter sets the
 * inflater and handler once in its constructor and the list on each setList. It sets the parent
 * and arguments just before each holder is created, so a holder reads the values current at that
 * moment.
 */
package com.jalbevia.trip.reimbursement.adapter.core;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Request<T> implements IViewHolderRequest<T> {
    private LayoutInflater layoutInflater;
    private ViewGroup parentView;
    RecyclerView recyclerView;
    private Object object;

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private Bundle bundle;
    private Handler handler = null;
    private List<T> list = null;

    @Override
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public Bundle getArguments() {
        return bundle;
    }

    @Override
    public void setTag(Object object) {
        this.object = object;
    }

    @Override
    public Object getTag() {
        return object;
    }

    public Request() {

    }

    @Override
    public void setLayoutInflater(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    @Override
    public ViewGroup getParentView() {
        return parentView;
    }

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    /**
     * Copies the items into one ArrayList that is made on the first call and refilled in place
     * afterwards, so getList keeps returning the same list object. getList returns null until this
     * is called.
     */
    public void setList(List<T> list) {
        if (this.list == null) this.list = new ArrayList<>();
        this.list.clear();
        this.list.addAll(list);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public List<T> getList() {
        return list;
    }

    public void setArguments(Bundle bundle) {
        this.bundle = bundle;
    }

}
