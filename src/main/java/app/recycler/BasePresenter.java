/*
 * Base class for presenters that stores whatever a host hands over through the Presenter setters:
 * context, handler, arguments, tag, item manager, bound list and action id. It leaves
 * action(Message) to subclasses. Subclasses reach back to the host by sending empty messages to
 * the stored handler, so setHandler must be called before sendCode or sendCancelMessage.
 */
package app.recycler;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;

import app.itemmanager.ItemManager;

public abstract class BasePresenter<T> implements Presenter<T> {

    private List<T> dataList;
    private ItemManager itemManager;
    private Context context;
    private Handler handler;
    private Integer actionId;

    Bundle arguments = null;
    private Object tag;

    @Override
    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    @Override
    public void setItemManager(ItemManager manager) {
        itemManager = manager;
    }

    public ItemManager getItemManager() {
        return itemManager;
    }

    public Context getContext() {
        return context;
    }

    public void sendCancelMessage() {
        // -1 is the cancel code; ItemDelegate.dispatchCancel uses the same value.
        handler.sendEmptyMessage(-1);
    }

    public void sendCode(int code) {
        handler.sendEmptyMessage(code);
    }


    @Override
    public void setActionId(Integer id) {
        this.actionId = id;
    }

    @Override
    public void setArguments(Bundle bundle) {
        this.arguments = bundle;
    }

    @Override
    public void setBindDateList(List<T> data) {
        this.dataList = data;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
