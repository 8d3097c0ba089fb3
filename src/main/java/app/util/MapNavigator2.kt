/*
 * Opens driving routes in one of three map apps by firing ACTION_VIEW intents with app-specific
 * URIs, and checks whether a package is installed. Baidu coordinates first pass through
 * offsetCoordinates. startActivity throws ActivityNotFoundException when nothing handles the URI,
 * so callers can test isPackageInstalled first.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object MapNavigator2 {

    @JvmStatic
    fun navigateToAmap(context: Context, packageName: String, lat: Double, lon: Double) {
        // Locale.US keeps a dot as separator. "#.000000" always prints six decimals, so 31.2
        // becomes 31.200000 and 0.5 becomes .500000.
        val decimalFormat = DecimalFormat("#.000000", DecimalFormatSymbols(Locale.US))
        val amapUri = "amapuri://route/plan?sid=" + "&dlat=" + decimalFormat.format(lat) + "&dlon=" + decimalFormat.format(lon) + "&dev=0&t=0"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(amapUri))
        intent.setPackage(packageName)
        context.startActivity(intent)
    }

    @JvmStatic
    fun navigateToBaidu(context: Context, lon: Double, lat: Double) {
        // Returns [lon, lat], written in that order after destination=.
        val doubleArray = offsetCoordinates(lon, lat)
        val baiduUri =
            "baidumap://map/direction?destination=" + doubleArray[0] + "," + doubleArray[1] + "&coord_type=bd09II&src=andr.companyName.appName"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(baiduUri))
        intent.setPackage("com.baidu.BaiduMap")
        context.startActivity(intent)
    }

    @JvmStatic
    fun navigateToQq(context: Context, lon: Double, lat: Double) {
        // No package is set, so the system resolves the scheme. lon comes before lat in default
        // Double formatting.
        val qqUri = "qqmap://map/routeplan?type=drive&tocoord=" + lon + "," + lat
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(qqUri)))
    }

    /**
     * Converts to polar form, adds sin(lat·π)·0.00002 to the radius and cos(lon·π)·0.000003 to the
     * angle, then converts back and adds 0.0065 to lon and 0.006 to lat. Each result is rounded
     * HALF_DOWN to six decimals from its printed string.
     */
    private fun offsetCoordinates(lon: Double, lat: Double): DoubleArray {
        val aPi = 3.14159265358979324
        val sqrt = Math.sqrt(lon * lon + lat * lat) + Math.sin(lat * aPi) * 0.00002
        val atan2 = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * aPi)
        val lon2 = sqrt * Math.cos(atan2) + 0.0065
        val lat2 = sqrt * Math.sin(atan2) + 0.006
        return doubleArrayOf(
            BigDecimal(lon2.toString()).setScale(6, RoundingMode.HALF_DOWN).toDouble(),
            BigDecimal(lat2.toString()).setScale(6, RoundingMode.HALF_DOWN).toDouble()
        )
    }

    @JvmStatic
    fun isPackageInstalled(context: Context, packageName:String):Boolean {
        if (TextUtils.isEmpty(packageName)) {
            return false
        }
        val pkgs = context.packageManager.getInstalledPackages(0)
        if (pkgs.size <= 0) {
            return false
        }
        var installed = false
        // Linear scan that stops at the first exact, case-sensitive match.
        for (i in pkgs.indices) {
            if (pkgs[i].packageName == packageName) {
                installed = true
                break
            }
        }
        return installed
    }

}
