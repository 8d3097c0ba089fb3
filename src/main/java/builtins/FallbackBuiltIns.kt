/*
 * Keeps a single FallbackBuiltIns, created once with f(true) during construction and returned as
 * h_2 by getInstance.
 */
package builtins

import cq.f_2
import jo.h_2
import oo.c_2

internal class FallbackBuiltIns private constructor() : h_2(f_2("FallbackBuiltIns")) {
    init {
        f(true)
    }

    override fun M(): c_2.a_2 = c_2.a_2.a

    companion object {
        private val instance = FallbackBuiltIns()

        fun getInstance(): h_2 = instance
    }
}
