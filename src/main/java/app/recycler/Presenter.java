/*
 * Contract for row presenters: setters for what a host injects (context, handler, arguments, item
 * manager, tag, list and action id), plus action to handle a Message.
 */
package app.recycler;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.List;

import app.itemmanager.ItemManager;

public interface Presenter<T> {
    void action(Message msg);

    void setBindDateList(List<T> list);

    void setActionId(Integer id);

    void setHandler(Handler handler);

    void setArguments(Bundle bundle);
    void setContext(Context context);

    void setItemManager(ItemManager manager);

    void setTag(Object tag);

}
