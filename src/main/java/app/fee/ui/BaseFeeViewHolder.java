/*
 * Abstract base for list-item holders. It captures the item view's Context once, at construction,
 * and keeps an ItemBinder listener that stays null until setListener is called. Subclasses
 * implement bind for their own item type.
 */
package app.fee.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.invoice.ItemBinder;

/**
 * 费用列表项的基础视图持有者
 */
public abstract class BaseFeeViewHolder extends RecyclerView.ViewHolder {
    
    protected ItemBinder listener;
    protected Context context;
    
    public BaseFeeViewHolder(View itemView) {
        super(itemView);
        // Cached here so subclasses need not look up the Context on every bind.
        this.context = itemView.getContext();
    }
    
    /**
     * 绑定数据到视图
     * 
     * @param item 数据项
     */
    public abstract void bind(Object item);
    
    /**
     * 设置数据绑定监听器
     * 
     * @param listener 监听器
     */
    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }
}
