package com.evtevia.ui.window

import android.text.Editable
import kotlinx.coroutines.flow.FlowCollector

/**
 * This is the same filter as NonEmptyEditableFilterCollector. Values that are not Editable throw
 * ClassCastException.
 */
internal class NonEmptyTextFilterCollector<in T>(private val dst: FlowCollector<T>) :
    FlowCollector<T> {
    // 需要在内部强转 T 类型为 Editable
    // 输入到的泛型T 是Editable类型
    override suspend fun emit(value: T) {
        // 当数据为空时, 将不会发射到输出流!
        if ((value as Editable).isNotEmpty()) dst.emit(value)
    }
}
