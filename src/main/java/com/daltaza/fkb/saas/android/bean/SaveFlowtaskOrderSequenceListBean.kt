/*
 * Groups ordered sequence entries under a single bussId for sending together.
 */
package com.daltaza.fkb.saas.android.bean

data class SaveFlowtaskOrderSequenceListBean(
    var bussId: String,
    var saveFlowtaskOrderSequenceDTOS: ArrayList<SaveFlowtaskOrderSequenceBean>,
)
