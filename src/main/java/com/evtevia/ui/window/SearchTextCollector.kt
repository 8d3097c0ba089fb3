/*
 * Records typed text as the keyword, then passes it and selectType to the optional network search
 * callback.
 */
package com.evtevia.ui.window

import android.text.Editable

internal fun PersonnelSelectionWindow.SearchTextCollector(editable: Editable) {
    keyword = editable.toString()
    // 网络搜索解析结果，应该丢给使用者处理
    onNetworkSearchCallBack?.invoke(editable, selectType)
}
