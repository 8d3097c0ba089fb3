/*
 * Base class for actions that work on an item list. It stores the context, arguments, manager, id,
 * tag and handler given through the IAction setters, and turns each notify call into a Message on
 * that handler. The what codes come from BaseViewHolder and match those that BaseAdapter's handler
 * dispatches. setHandler must be called before any notify method, and setBindDateList before the
 * lookups. Subclasses supply action(Message) and may override convert.
 */
package com.jalbevia.trip.reimbursement.adapter.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.jalbevia.trip.reimbursement.view.action.ActionManager;

import java.util.List;

public abstract class BaseAction<T> implements IAction<T> {

    private Context context;
    Object payload;
    Bundle bundle = null;
    private ActionManager actionManager;
    private Integer actionId;

    public Integer getActionId() {
        return actionId;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getArguments() {
        return bundle;
    }

    @Override
    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setArguments(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void setActionManager(ActionManager actionManager) {
        this.actionManager = actionManager;
    }



    public ActionManager getActionManager() {
        return actionManager;
    }




    private List<T> list;

    private Handler handler;

    @Override
    public List<T> getBindDateList() {
        return list;
    }
    @Override
    public void setBindDateList(List<T> list) {
        this.list = list;
    }

    /**
     * Match test used by both id lookups, given the item, the requested id and the item's index.
     * The default never matches, so both lookups report not found until a subclass overrides it.
     */
    protected boolean convert(T t, int i, int p) {
        return false;
    }

    /**
     * Scans from index 0 and returns the first item convert accepts, or null when none does or the
     * list is empty.
     */
    public T getActionIdBindData(int actionId) {
        List<T> bindDateList = this.getBindDateList();
        for (int i = 0; i < bindDateList.size(); i++) {
            T t = bindDateList.get(i);
            if (convert(t, actionId, i)) {
                return t;
            }
        }
        return null;
    }

    /**
     * Same scan as getActionIdBindData but returns the index, with -1 meaning no match.
     */
    public int getActionIdBindDataPosition(int actionId) {
        List<T> bindDateList = this.getBindDateList();
        for (int i = 0; i < bindDateList.size(); i++) {
            T t = bindDateList.get(i);
            if (convert(t, actionId, i)) {
                return i;
            }
        }
        return -1;
    }

    public T getPositionBindData(int position) {
        return getBindDateList().get(position);
    }

    @Override
    public void notifyDataSetChanged() {
        // Full refresh; BaseAdapter handles this code even when it has no listener.
        Message message = Message.obtain();
        message.what = BaseViewHolder.result10;
        handler.sendMessage(message);
    }

    @Override
    public void notifyItemChanged(int position) {
        Message message = Message.obtain();
        message.what = BaseViewHolder.result11;
        message.arg1 = position;
        handler.sendMessage(message);
    }

    @Override
    public void notifyDataRequestObject(Object object, int code) {
        Message message = Message.obtain();
        message.what = code;
        message.obj = object;
        handler.sendMessage(message);
    }

    /**
     * 通过数据改变的code主动请求某个请求
     */
    @Override
    public void notifyDataRequestCode(final String requestCode) {
        // BaseAdapter drops this message when it has no listener.
        Message message = Message.obtain();
        message.what = BaseViewHolder.result12;
        message.obj = requestCode;
        handler.sendMessage(message);
    }

    @Override
    public void action(int position) {

    }

    @Override
    public Object getTag() {
        return payload;
    }

    @Override
    public void setTag(Object object) {
        payload = object;
    }

    @Override
    public void setHandler(Handler handler) {
        this.handler = handler;
    }


}
