package com.android.sgcc.hotel.model

import androidx.lifecycle.ViewModel

/**
 * The collected-hotels screen's model; the screen builds one per instance and hands it out through
 * its companion.
 */
class CollectViewModel : ViewModel()
