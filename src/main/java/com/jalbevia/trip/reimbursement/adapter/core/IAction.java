/*
 * Contract for an action bound to an item list. Setters inject its context, handler, arguments,
 * id, manager and list. action runs it from a state value or a Message, and the notify methods ask
 * the adapter to refresh or pass data on.
 */
package com.jalbevia.trip.reimbursement.adapter.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.jalbevia.trip.reimbursement.view.action.ActionManager;

import java.util.List;

public interface IAction<T> {

    Object getTag();

    void setTag(Object o);

    void setBindDateList(List<T> arrayList);

    void setArguments(Bundle bundle);

    void action(int state);

    void action(Message message);

    void setContext(Context context);

    void setHandler(Handler handler);

    List<T> getBindDateList();


    void setActionId(Integer actionId);

    void setActionManager(ActionManager actionManager);

    void notifyDataSetChanged();

    void notifyItemChanged(int position);

    void notifyDataRequestObject(Object object, int code);

    void notifyDataRequestCode(final String requestCode);

}
