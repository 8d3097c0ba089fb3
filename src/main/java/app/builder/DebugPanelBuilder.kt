/*
 * Every setter ignores its argument and returns the same builder. The private title, params and
 * entries fields keep their empty initial values because no method writes or reads them.
 */
package app.builder

import android.app.Application

/** 空实现：各方法仅返回自身 **/
class DebugPanelBuilder(private val app: Application) {
    private var title: String = ""
    private var params: LinkedHashMap<String, List<Any>> = linkedMapOf()
    private var entries: List<Any> = mutableListOf()

    fun setDebug(debug: Boolean): DebugPanelBuilder {

        return this
    }

    fun setCallback(callback: BankDialog): DebugPanelBuilder {

        return this
    }

    fun setAlwaysShow(alwaysShow: Boolean): DebugPanelBuilder {

        return this
    }

    /**
     * The body is empty, so calling show after any chain of setters displays nothing.
     */
    fun show() {

    }

    fun reset(): DebugPanelBuilder {

        return this
    }

}
