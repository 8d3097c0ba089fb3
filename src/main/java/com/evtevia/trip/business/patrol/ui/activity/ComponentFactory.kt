/*
 * A top-level lambda that builds a new PatrolUiHandler on each call.
 */
package com.evtevia.trip.business.patrol.ui.activity

import patrol.PatrolUiHandler

val ComponentFactory: () -> PatrolUiHandler = {
    PatrolUiHandler()
}
