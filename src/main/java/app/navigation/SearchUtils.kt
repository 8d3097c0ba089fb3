/*
 * Runs a one-shot search: searchFlow emits its string once, and search2 collects it through
 * PersonnelFilterCollector.
 */
package app.navigation

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.daltaza.fkb.saas.android.adapter.business.ChoosePersonnelAdapter
import com.daltaza.fkb.saas.android.bean.PracticePerson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 搜索
 */
fun searchFlow(str: String): Flow<String> = flow {
    emit(str)
}

/**
 * 搜索
 */
fun search2(str: String, adapter: ChoosePersonnelAdapter, list: MutableList<PracticePerson>, activity: Activity) {
    (activity as AppCompatActivity).lifecycleScope.launch {
        // The activity must be an AppCompatActivity, or the cast throws. Collection runs in its
        // lifecycleScope and is cancelled when that lifecycle is destroyed.
        searchFlow(str).collect(PersonnelFilterCollector(list, adapter))
    }
}
