/*
 * Wraps one row view and caches its child views by id, so rebinding does not repeat findViewById.
 * The setters go through getView and return this, so adapters can chain calls. setTextViews keeps
 * one TextWatcher per view id, so a recycled row reports edits only to the updater from its latest
 * bind.
 */
package app.reimbursement;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.LinkedHashSet;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Hides the base class field of the same name and holds the same view; getConvertView and
     * getView use this one.
     */
    public View itemView;
    /**
     * The Views.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final LinkedHashSet<Integer> pendingIds = new LinkedHashSet<>();
    private final LinkedHashSet<Integer> orderedIds = new LinkedHashSet<>();
    private final HashSet<Integer> uniqueIds = new HashSet<>();
    public ItemViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }
    public <T extends View> T getView(int viewId) {
        // A null from findViewById is stored as well, but because the cache test is for null, a
        // missing id is searched again on every call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the type the caller expects decides T, so a mismatched view fails with
        // ClassCastException at the call site.
        return (T) view;
    }

    public ItemViewHolder setText2(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        // Null becomes an empty string, and toString drops any spans in value, so styled text is
        // shown as plain text.
        view.setText(value == null ? "" : value.toString());
        return this;
    }

    /**
     * 获取当前 ViewHolder 的 ConvertView
     * @return 当前 ViewHolder 的 ConvertView
     */
    public View getConvertView() {
        return itemView;
    }

    public <T extends View> T findView(int viewId) {
        return getView(viewId);
    }

    /**
     * The cast to ImageView happens here; a view of any other type throws ClassCastException.
     */
    public android.widget.ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public ItemViewHolder setText(int viewId, CharSequence value) {
        return setText2(viewId, value);
    }

    public ItemViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ItemViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    private final SparseArray<TextWatcher> watchers = new SparseArray<>();

    /**
     * Reports each later change of the text at viewId to updater under id; a rebind replaces the
     * updater the view had.
     */
    public ItemViewHolder setTextViews(int id, int viewId, final TextUpdater updater) {
        TextView view = getView(viewId);
        // Removing the watcher stored for this view id before adding the new one stops a recycled
        // view from reporting to an earlier row's updater; on the first bind the lookup returns
        // null.
        view.removeTextChangedListener(watchers.get(viewId));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Gets the full text after each change. setText calls made on this view after this
                // method also reach the updater.
                updater.onTextChanged(s.toString(), id);
            }
        };
        // Keyed by view id, not by id, so each text view in a row has at most one watcher from
        // this method.
        watchers.put(viewId, watcher);
        view.addTextChangedListener(watcher);
        return this;
    }

    /**
     * Takes a row's edited text (and an order number given with it) for the entry registered
     * under id.
     */
    public interface TextUpdater {
        void onTextChanged(String s, int id);

        void saveOutNo(String s, int id);

        int id();
    }
}
