/*
 * Builds one kind of list row. createHolder takes the layout inflater, parent, handler, list and
 * arguments from an ItemHost, inflates the row, and returns a holder whose initView and bindData
 * forward to the subclass's initItemView and bindItem. It also initialises the shared ItemManager
 * with the same values so that getPresenter can look presenters up. The delegate keeps the last
 * created view and the last bound data and position in its own fields. With several holders, these
 * fields describe the most recent one.
 */
package app.recycler;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.itemmanager.ItemManager;

public abstract class ItemDelegate<T> implements ItemFactory {

    private Context context;
    private Handler handler;
    private T data;
    ItemHost host;
    private int position = 0;
    private View itemView;
    private List<T> list;
    private ItemManager itemManager;

    @Override
    public BaseViewHolder2 create(ItemHost itemHost, int itemType) {
        // The item type is ignored; every holder gets this delegate's layout.
        return createHolder(itemHost);
    }

    public BaseViewHolder2 createHolder(ItemHost itemHost) {
        host = itemHost;
        // The row is inflated against the parent for its layout params but not attached. The view
        // is set before the holder is built, because the holder's constructor calls initItemView,
        // which reads the view through findView.
        itemView = host.getLayoutInflater().inflate(getLayoutResId(), host.getParentView(), false);
        context = itemView.getContext();
        itemManager = ItemManager.getInstance();
        handler = host.getHandler();
        list = host.getList();
        // This runs on every holder creation and re-initialises the shared manager each time.
        itemManager.init(context, handler, list, host.getArguments());
        return new BaseViewHolder2<T>(itemView) {
            @Override
            public void bindData(T data, int index) {
                ItemDelegate.this.data = data;
                ItemDelegate.this.position = index;
                bindItem(data, index);
            }

            @Override
            public void initView() {
                initItemView();
            }
        };
    }

    public <E extends View> E findView(int resId) {
        return itemView.findViewById(resId);
    }

    public Presenter getPresenter(int type) {
        return itemManager.getPresenter(type);
    }

    protected abstract int getLayoutResId();

    protected abstract void initItemView();

    protected abstract void bindItem(T data, int position);

    public void dispatchMessage(Message msg) {
        // Calls handleMessage directly on the calling thread, so the message is handled before
        // this returns. BasePresenter instead queues its messages.
        handler.handleMessage(msg);
    }

    public void dispatchCancel() {
        Message msg = new Message();
        msg.what = -1;
        handler.handleMessage(msg);
    }

    public Bundle getArguments() {
        return host.getArguments();
    }

    public Context getContext2() {
        return context;
    }

    public T getData2() {
        return data;
    }

    public View getItemView() {
        return itemView;
    }

    /** The list this row is shown in. */
    public RecyclerView getRecyclerView() {
        return host != null && host.getParentView() instanceof RecyclerView ? (RecyclerView) host.getParentView() : null;
    }

    /** The position of the item bound most recently. */
    public int getItemPosition() {
        return position;
    }

    /** The screen (fragment) the adapter was given as the list's owner; null when none was. */
    public Object getFragment() {
        return host == null ? null : host.getTag();
    }

    /** The tag actions started from this row carry: the list's owner. */
    public Object getHolderTag() {
        return getFragment();
    }

    /** The required-field mark shows only for a required field. */
    protected void showRequired(View mustView, boolean required) {
        if (mustView != null) {
            mustView.setVisibility(required ? View.VISIBLE : View.GONE);
        }
    }

    /** The text a row shows for a value of the given show type; no value shows as empty text. */
    protected String formatValue(int showType, String value) {
        // showType is not used; only a null value is mapped, to empty text.
        return value == null ? "" : value;
    }

    protected void configureInputType(TextView editText, int dataType) {
        // Example: 2 gives multi-line text. 3 and 7 give digits only and leave the single-line
        // setting as it was. Any other type keeps only the multi-line flag from the current input
        // type, so a multi-line field stays multi-line.
        switch (dataType) {
            case 1:
                editText.setSingleLine(true);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
                break;
            case 2:
                editText.setSingleLine(false);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
                        | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
            case 3:
            case 7:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
                        | (editText.getInputType() & InputType.TYPE_TEXT_FLAG_MULTI_LINE));
                break;
        }
    }
}
