/*
 * Describes one member named clone on the containing class. i builds it with g0_2.l1, sets it up
 * through R0 with OPEN modality, and returns it as a one-element list. getCloneName exposes the
 * same shared name.
 */
package builtins

import cq.n_2
import lp.f_2
import mo.a1_2
import mo.b_2
import mo.e0_2
import mo.e_2
import mo.t_2
import mo.y_2
import no.g_2
import po.g0_2
import tp.c_2

class CloneDescriptor(storageManager: n_2, containingClass: e_2) : wp.e_2(storageManager, containingClass) {
    companion object {
        private val cloneName: f_2 = f_2.f("clone")
        public fun getCloneName(): f_2 {
            return cloneName
        }
    }

    override fun i(): List<y_2> {
        val function: g0_2 = g0_2.l1(l(), g_2.G.b(), cloneName, b_2.a_2.DECLARATION, a1_2.a)
        function.R0(null, l().I0(), emptyList(), emptyList(), emptyList(), c_2.j(l()).i(), e0_2.OPEN, t_2.c)
        return listOf(function)
    }
}
