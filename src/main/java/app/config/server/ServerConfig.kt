/*
 * Holds the process-wide API and web base URLs and builds full addresses from them.
 * switchEnvironment replaces both bases with a preset pair chosen by server code and writes them
 * to UrlConfig. The build methods read whatever pair was set last, so a switch must happen
 * before any URL is built. The starting pair is the same as the one for code 2.
 */
package app.config.server

import config.UrlConfig

/**
 * 服务器配置管理类
 * 统一管理接口地址，便于环境切换
 */
object ServerConfig {
    // 默认地址：未切换环境时为应用环境设置（app.config.ServerConfig）下的酒店接口地址
    private var apiBaseUrl = ""
    /**
     * Both bases end in "/", so callers pass paths without a leading slash.
     */
    private var webBaseUrl = "https://main.example/gwtmch5/#/"

    // 切换环境的方法
    @JvmStatic
    fun switchEnvironment(serverType: Int) {
        // A code outside 0–3 and 203–205 matches no branch, so the current pair is kept, but it is
        // still written to the store below.
        when (serverType) {
            0 -> {
                apiBaseUrl = "http://203.0.113.10/wap/pvthotelmobileapi/"
                webBaseUrl = "http://203.0.113.11:19001/gwtmch5/#/"
            }

            1 -> {
                apiBaseUrl = "http://203.0.113.12/wap/pvthotelmobileapi/"
                webBaseUrl = "http://203.0.113.13:19001/gwtmch5/#/"
            }

            2 -> {
                apiBaseUrl = "https://main.example/wap/pvthotelmobileapi/"
                webBaseUrl = "https://main.example/gwtmch5/#/"
            }

            3 -> {
                apiBaseUrl = "https://standby.example/wap/pvthotelmobileapi/"
                webBaseUrl = "https://standby.example/gwtmch5/#/"
            }

            203 -> {
                apiBaseUrl = "http://alpha.example:18080/wap/pvthotelmobileapi/"
                webBaseUrl = "http://alpha.example:18080/gwtmch5/#/"
            }

            204 -> {
                apiBaseUrl = "http://beta.example:18080/wap/pvthotelmobileapi/"
                webBaseUrl = "http://beta.example:18080/gwtmch5/#/"
            }

            205 -> {
                apiBaseUrl = "http://gamma.example:18080/wap/pvthotelmobileapi/"
                webBaseUrl = "http://gamma.example:18080/gwtmch5/#/"
            }
        }

        // 存储配置到工具类
        UrlConfig.hotelBaseUrl = apiBaseUrl
        UrlConfig.webBaseUrl = webBaseUrl
    }

    // 构建 Web URL
    @JvmStatic
    fun buildWebUrl(api: String): String {
        // This is plain concatenation with no separator, so buildWebUrl("/x") would give a double
        // slash after the base.
        return webBaseUrl + api
    }
    /**
     * 拼接完整的 API 地址
     * @param api 接口路径
     * @return 完整的 API 地址
     */
    @JvmStatic
    fun buildApiUrl(api: String): String {
        // For example, buildApiUrl("a/b") returns the current API base followed by "a/b".
        return apiBaseUrl.ifEmpty { hotel.ApiUrls.getBaseUrl() } + api
    }
}
