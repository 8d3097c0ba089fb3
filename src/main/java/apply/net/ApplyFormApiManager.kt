/*
 * Builds a JSON body from a linkage type and a trip type, posts it to the travel-category
 * cost-type path and turns the reply into a KBaseBean of KApplyLinkageDataBean. One shared manager
 * is exposed through a holder object, and each call creates a new ApiService for the configured
 * base URL.
 */
package apply.net

import app.captcha.HeaderConfig
import app.config.ServerConfig
import app.ext.putInt
import app.request.ApiService
import app.request.getService
import app.request.readStringSuspending
import app.request.toBeanSuspending
import app.request.toRequestBody
import com.evtevia.trip.business.apply.data.KApplyLinkageDataBean
import com.evtevia.trip.net.bean.KBaseBean
import environment.EnvironmentKey
import org.json.JSONObject

/**
 * 描述: 申请单请求处理
 */
class ApplyFormApiManager private constructor() {

  companion object {
    /** 获取网络处理器实例 */
    @JvmStatic
    val instance: ApplyFormApiManager = SingletonHolder.instance
  }

  /**
   * Construction sits in a nested object, so only one manager is ever built, the first time the
   * companion reads it.
   */
  private object SingletonHolder {
    val instance: ApplyFormApiManager = ApplyFormApiManager()
  }

  /** 创建请求客户端 */
  private fun createClient(): ApiService =
      getService(EnvironmentKey(ServerConfig.BASE_URL))

  /** 获取联动数据 */
  suspend fun obtainLinkageRelationship(
      type: Int,
      tripType: Int,
  ): KBaseBean<KApplyLinkageDataBean>? {
    val param = JSONObject().apply {
      putInt("type", type)
      // Only a tripType of 2 is sent as is; any other value, such as 0 or 3, is sent as 1.
      putInt("tripType", if (tripType == 2) 2 else 1)
    }.toString()

    val requestBody = param.toRequestBody()

    // Sends with the current request header, reads the body as a string, then maps it to the
    // linkage bean.
    return createClient()
        .postSuspend("user/organ/travelCategoryCostType", HeaderConfig.getInstance().requestHeader, requestBody)
        .readStringSuspending()
        .toBeanSuspending(type = KApplyLinkageDataBean::class.java)
  }
}
