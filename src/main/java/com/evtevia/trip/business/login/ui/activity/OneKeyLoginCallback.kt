package com.evtevia.trip.business.login.ui.activity

import org.json.JSONObject

/**
 * Receives the result of a one-key login prefetch: a request code and the result object
 * (resultCode, resultDesc and, on success, token).
 */
fun interface OneKeyLoginCallback {
    fun onResult(requestCode: Int, result: JSONObject?)
}
