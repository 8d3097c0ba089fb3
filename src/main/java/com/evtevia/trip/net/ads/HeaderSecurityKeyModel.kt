/*
 * Supplies HeaderManager with request header values. The values come from the app settings
 * "app.header.keys" (comma separated) and "app.header.age" (milliseconds, default 10 minutes);
 * without them the store stays empty and the requests get their token from JwtInterceptor.
 */
package com.evtevia.trip.net.ads

class HeaderSecurityKeyModel {
    companion object {
        private const val DEFAULT_AGE_MS = 10 * 60 * 1000L

        fun obtainHeadList() {
            val keys = System.getProperty("app.header.keys").orEmpty()
                .split(',').map { it.trim() }.filter { it.isNotEmpty() }
            if (keys.isEmpty()) return
            val age = System.getProperty("app.header.age")?.toLongOrNull() ?: DEFAULT_AGE_MS
            val bean = HeaderBean.DataBean()
            bean.list = keys.toMutableList()
            bean.age = age.toString()
            HeaderManager.getInstance().addDataBean(bean)
        }
    }
}
