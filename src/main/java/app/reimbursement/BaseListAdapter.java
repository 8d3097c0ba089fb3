/*
 * Keeps a RecyclerView's rows in one list and leaves layout choice and binding to subclasses.
 * onCreateViewHolder inflates the layout that getLayoutId returns for the view type into an
 * ItemViewHolder. onBindViewHolder fetches the item at the position and passes it to bindItem.
 * Each list method here changes items and then calls notifyDataSetChanged, so all visible rows are
 * rebound.
 */
package app.reimbursement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Public and mutable; code that edits it directly must notify the adapter itself, because only
     * the methods here call notifyDataSetChanged.
     */
    public List<T> items = new ArrayList<>();
    protected LayoutInflater inflater;

    public BaseListAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * Appends to the current rows rather than replacing them.
     */
    public void addItems(List<T> endTextBeanList){
        items.addAll(endTextBeanList);
        notifyDataSetChanged();
    }

    /**
     * Takes an index, not an item; an index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public void remove(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }


    /**
     * Clears before copying, so the old rows are dropped even when beanList is empty; setNewData
     * does the same.
     */
    public void replaceItems(List<T> beanList){
        items.clear();
        items.addAll(beanList);
        notifyDataSetChanged();
    }

    public void setNewData(List<T> beanList){
        this.items.clear();
        this.items.addAll(beanList);
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // its layout params apply.
        View convertView = inflater.inflate(getLayoutId(viewType),parent,false);
        return new ItemViewHolder(convertView);
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holderParent, int position) {
        T bean = items.get(position);
        bindItem(holderParent, bean,position);
    }

    /**
     * 绑定Item显示数据
     */
    public abstract void bindItem(ItemViewHolder holder, T bean,int position);


    public T getItemBean(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public abstract int getLayoutId(int itemType);



}
