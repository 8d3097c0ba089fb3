/*
 * Fetches the pairing of travel categories with cost types from the
 * user/organ/travelCategoryCostType endpoint as a suspending POST, through one shared instance.
 * Each call builds a fresh ApiService for ServerConfig.BASE_URL and sends a JSON body with the common
 * request headers. It reads the reply as a string and parses it into a KBaseBean wrapping
 * KApplyLinkageDataBean.
 */
package trip.apply.net

import app.config.ServerConfig
import com.evtevia.trip.business.apply.data.KApplyLinkageDataBean
import com.evtevia.trip.net.bean.KBaseBean
import app.request.ApiService
import app.request.getService
import app.request.readStringSuspending
import app.request.toBeanSuspending
import app.request.toRequestBody
import app.ext.putInt
import org.json.JSONObject
import environment.EnvironmentKey
import app.captcha.HeaderConfig

class ApplyFormApiManager private constructor() {
    private fun createApiClient(): ApiService {
        val baseUrl = ServerConfig.BASE_URL
        return getService(EnvironmentKey(baseUrl))
    }

    suspend fun obtainLinkageRelationship(type: Int, tripType: Int): KBaseBean<KApplyLinkageDataBean>? {
        val jsonObject = JSONObject()
        jsonObject.putInt("type", type)
        // Only 2 is passed through unchanged; every other tripType, such as 0, 1 or 3, is sent as
        // 1.
        jsonObject.putInt("tripType", if (tripType == 2) 2 else 1)
        val jsonString = jsonObject.toString()
        val requestBody = jsonString.toRequestBody()
        return createApiClient().postSuspend("user/organ/travelCategoryCostType", HeaderConfig.getInstance().requestHeader, requestBody).readStringSuspending()
            .toBeanSuspending(type = KApplyLinkageDataBean::class.java)
    }

    companion object {
        @JvmStatic
        val instance: ApplyFormApiManager = ApplyFormApiManagerHolder.sInstance

    }

    /**
     * 单例持有者
     */
    private object ApplyFormApiManagerHolder {
        /**
         * Created when the holder object is first touched, which happens when the companion's
         * instance field is initialised, so every caller gets this one object.
         */
        val sInstance: ApplyFormApiManager = ApplyFormApiManager()

    }

}
