/*
 * Filters the fixed disposable-bank list by each emitted query and replaces the adapter's contents
 * with the matches.
 */
package app.reimbursement.navigation

import com.jalbevia.trip.reimbursement.adapter.choose_payee.ChooseBankCardOneAdapter
import com.jalbevia.trip.reimbursement.bean.DisposableBank
import kotlinx.coroutines.flow.FlowCollector

internal class DisposableBankFilter(
    private val data: List<DisposableBank>,
    private val adapter: ChooseBankCardOneAdapter
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val set = ArrayList<DisposableBank>()
        for (bank in data) {
            // Case-sensitive substring match on accountNumber or accountName; a null field never
            // matches.
            if (bank.accountNumber?.contains(value) == true || bank.accountName?.contains(value) == true) {
                set.add(bank)
            }
        }
        adapter.setNewData(set)
    }

}
