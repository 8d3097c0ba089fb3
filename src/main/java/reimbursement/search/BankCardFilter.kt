/*
 * Collects search keywords and, for each one, shows only the bank cards whose account number or
 * account name contains it.
 */
package reimbursement.search

import com.jalbevia.trip.reimbursement.adapter.choose_payee.ChooseBankCardAdapter
import com.jalbevia.trip.reimbursement.bean.BankCard
import kotlinx.coroutines.flow.FlowCollector

internal class BankCardFilter(
    private val mList: List<BankCard>,
    private val mAdapter: ChooseBankCardAdapter
) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        filterBankCards(value)
    }

    /**
     * 对收款人名单进行搜索
     */
    suspend fun filterBankCards(keyword: String) {
        val filteredList: MutableList<BankCard> = ArrayList()
        for (bankCard in mList) {
            // Matching is a case-sensitive substring test; a null field never matches, and an
            // empty keyword keeps every card with at least one non-null field.
            if (bankCard.bankAccount?.contains(keyword) == true || bankCard.bankAccountName?.contains(
                    keyword
                ) == true
            ) {
                filteredList.add(bankCard)
            }
        }
        // The filtered list replaces the adapter's data each time; mList itself is never changed.
        mAdapter.setNewData(filteredList)
    }
}
