/*
 * Three flags: show this-pay amount, show tax rate and show tax amount.
 */
package com.jalbevia.trip.reimbursement.bean

data class OtherPropAdvanceBean(
        var showThisPayAmount : Boolean,
        var showTaxRate : Boolean,
        var showTaxAmount : Boolean
)
