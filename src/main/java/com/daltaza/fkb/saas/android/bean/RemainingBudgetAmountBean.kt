/*
 * Holds an obtain-amount flag and three budget amounts, all as nullable strings.
 */
package com.daltaza.fkb.saas.android.bean

class RemainingBudgetAmountBean(
    var obtainAmountFlag: String?, var costCenterAmountStr: String?,
    var wbsamountStr: String?, var orderFormAmountStr: String?,
)
