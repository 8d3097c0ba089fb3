/*
 * Keeps a single FallbackBuiltIns, created once with f(true) during construction and returned as
 * RefreshLayout by getInstance.
 */
package builtins

import cq.f_2
import com.scwang.smartrefresh.layout.api.RefreshLayout
import oo.c_2

internal class FallbackBuiltIns private constructor() : RefreshLayout(f_2("FallbackBuiltIns")) {
    init {
        f(true)
    }

    override fun M(): c_2.a_2 = c_2.a_2.a

    companion object {
        private val instance = FallbackBuiltIns()

        fun getInstance(): RefreshLayout = instance
    }
}
