package com.evtevia.trip.net.ads

/**
 * Refills HeaderManager's store of one-time uniID strings. The backend service that hands them
 * out is not named anywhere in the app, so no request is made: while the store is empty each
 * request gets a freshly signed uniID from JwtInterceptor instead.
 */
class HeaderSecurityKeyModel {
    companion object {
        @JvmStatic
        fun obtainHeadList() {
        }
    }
}
