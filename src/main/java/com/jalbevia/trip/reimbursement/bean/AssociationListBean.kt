/*
 * Extends BaseBean with a non-null page of supplier associations in data.
 */
package com.jalbevia.trip.reimbursement.bean

import app.quanotec.net.basemoudel.remote.bean.BaseBean

data class AssociationListBean(
    var data: AssociationListData
) : BaseBean()
