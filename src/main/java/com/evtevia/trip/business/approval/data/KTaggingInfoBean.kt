/*
 * Adds a data payload to BaseBean that code outside this class cannot reassign.
 */
package com.evtevia.trip.business.approval.data

import app.quanotec.net.basemoudel.remote.bean.BaseBean

class KTaggingInfoBean() : BaseBean(){
    var data:KTaggingDataBean? = null
        private set
}
