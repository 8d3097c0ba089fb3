/*
 * Gson TypeToken for parsing the DataBean list that updateData receives.
 */
package com.daltaza.fkb.saas.android.activity.training_center

import com.google.gson.reflect.TypeToken
import com.daltaza.fkb.saas.android.bean.TrainingTripBean

class ShareUnitTypeToken: TypeToken<ArrayList<TrainingTripBean.DataBean>>()
