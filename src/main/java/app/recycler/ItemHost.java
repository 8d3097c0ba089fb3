package app.recycler;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * Supplies what a delegate needs to inflate and bind holders.
 */
public interface ItemHost<T> {
    Bundle getArguments();
    Handler getHandler();
    LayoutInflater getLayoutInflater();
    ViewGroup getParentView();
    List<T> getList();

    /** The screen (fragment) the list belongs to, if the adapter was given one. */
    default Object getTag() {
        return null;
    }
}
