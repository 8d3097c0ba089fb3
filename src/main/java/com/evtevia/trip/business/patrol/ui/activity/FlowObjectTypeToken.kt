/*
 * Captures SubmitBean.DataBean.FlowObjectBean as a full Gson type through this TypeToken
 * subclass's generic superclass.
 */
package com.evtevia.trip.business.patrol.ui.activity

import com.google.gson.reflect.TypeToken
import com.daltaza.fkb.saas.android.bean.SubmitBean

class FlowObjectTypeToken internal constructor(): TypeToken<SubmitBean.DataBean.FlowObjectBean>() {
}
