/*
 * Plain ItemHost whose values are filled in through setters and read back by ItemDelegate when it
 * builds a row. Each getter returns null until its setter has run.
 */
package app.recycler;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DefaultItemHost<T> implements ItemHost<T> {

    private Handler handler = null;
    private List<T> list = null;

    public void setList(List<T> l) {
        // The list is created once and then refilled in place, so delegates that kept the
        // reference from getList see later contents. The caller's list is copied, not kept.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(l);
    }

    private Bundle arguments;


    public void setArguments(Bundle b) {
        arguments = b;
    }

    public void setHandler(Handler h) {
        handler = h;
    }

    private LayoutInflater inflater;

    public void setLayoutInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }
    private Object tag;
    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    private ViewGroup parent;
    public void setParentView(ViewGroup parent){
        this.parent = parent;
    }

    @Override
    public Bundle getArguments() {
        return arguments;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public LayoutInflater getLayoutInflater() {
        return inflater;
    }

    @Override
    public List<T> getList() {
        return list;
    }

    @Override
    public ViewGroup getParentView() {
        return parent;
    }


}
