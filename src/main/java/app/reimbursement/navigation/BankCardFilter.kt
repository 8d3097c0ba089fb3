/*
 * Filters the fixed card list by each emitted query and replaces the adapter's contents with the
 * matches.
 */
package app.reimbursement.navigation

import com.jalbevia.trip.reimbursement.adapter.choose_payee.ChooseBankCardAdapter
import com.jalbevia.trip.reimbursement.bean.BankCard
import kotlinx.coroutines.flow.FlowCollector

internal class BankCardFilter(
    private val data: List<BankCard>,
    private val adapter: ChooseBankCardAdapter
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val set = ArrayList<BankCard>()
        for (card in data) {
            // Case-sensitive substring match on bankAccount or bankAccountName; a null field never
            // matches.
            if (card.bankAccount?.contains(value) == true || card.bankAccountName?.contains(value) == true) {
                set.add(card)
            }
        }
        adapter.setNewData(set)
    }

}
