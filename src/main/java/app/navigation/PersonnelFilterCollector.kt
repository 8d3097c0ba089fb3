/*
 * Replaces the adapter data with the entries whose name or tel contains each emitted search
 * string.
 */
package app.navigation

import com.daltaza.fkb.saas.android.adapter.business.ChoosePersonnelAdapter
import com.daltaza.fkb.saas.android.bean.PracticePerson
import kotlinx.coroutines.flow.FlowCollector

/**
 * 筛选
 */
internal class PersonnelFilterCollector(
    private val mlistPerson: MutableList<PracticePerson>,
    private val personnelAdapter: ChoosePersonnelAdapter
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // Matching is case-sensitive, and a null field never matches.
        personnelAdapter.setNewData(mlistPerson.filter { it.name?.contains(value) == true || it.tel?.contains(value) == true })
    }
}
