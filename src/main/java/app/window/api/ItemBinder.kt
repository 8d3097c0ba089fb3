package app.window.api

import android.view.View

/**
 * Single-method interface, so binding can be passed as a lambda.
 */
fun interface ItemBinder<T> { 
    /** 把 [bean] 绑定到 [itemView] 上 */
    fun bind(itemView: View, position: Int, bean: T)
}
