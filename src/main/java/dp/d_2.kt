package dp

import fp.y_2
import vq.n_2

class d_2(
        storageManager: n_2,
        containingClass: b_2
) : pq.e_2(storageManager, containingClass) {

    override fun i(): List<y_2> {
        // Only Function and SuspendFunction kinds yield one entry; the boolean marks suspend.
        return when ((l() as b_2).c1()) {
            c_2.Function -> listOf(e_2.O.a(l() as b_2, false))
            c_2.SuspendFunction -> listOf(e_2.O.a(l() as b_2, true))
            else -> emptyList()
        }
    }

}
