package app.ext

import android.view.View
import app.window.api.ItemBinder

/**
 * 创建 ItemBinder 对象
 *
 * @param action 绑定
 * @return ItemBinder
 */
inline fun <T> createItemBinder(crossinline action: (itemView: View, type: Int, bean: T) -> Unit): ItemBinder<T> {
    return object : ItemBinder<T> {
        override fun bind(itemView: View, position: Int, bean: T) {
            // The item position is passed through as the action's second argument.
            action.invoke(itemView, position, bean)
        }
    }
}
