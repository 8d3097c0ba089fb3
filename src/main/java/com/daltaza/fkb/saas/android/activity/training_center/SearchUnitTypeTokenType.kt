/*
 * Gson TypeToken for parsing the "type" extra as a DataBean list.
 */
package com.daltaza.fkb.saas.android.activity.training_center

import com.google.gson.reflect.TypeToken
import com.daltaza.fkb.saas.android.bean.TrainingTripBean

class SearchUnitTypeTokenType: TypeToken<ArrayList<TrainingTripBean.DataBean>>()
