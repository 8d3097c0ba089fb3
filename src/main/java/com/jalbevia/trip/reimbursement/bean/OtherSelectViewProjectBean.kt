/*
 * One flag, per its comment, for bringing out the body subject.
 */
package com.jalbevia.trip.reimbursement.bean

data class OtherSelectViewProjectBean(
        var showSubject : Boolean         //带出表体科目
)
