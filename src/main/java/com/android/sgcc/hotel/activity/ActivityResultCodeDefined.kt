package com.android.sgcc.hotel.activity

import android.app.Activity

/**
 * Result codes the hotel cancellation screens hand back to the list that opened them.
 */
object ActivityResultCodeDefined {
    /** A cancellation application was created or changed; the opener reloads its list. */
    const val RESULT_CODE = Activity.RESULT_OK
}
