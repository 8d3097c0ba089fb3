package app.util

import java.text.DecimalFormat

/**
 * 数字格式化工具类
 * 提供共享的DecimalFormat实例
 */
object NumberFormats {
    /**
     * 高精度数字格式化
     * 模式: "###################.###########"
     */
    @JvmStatic
    val preciseFormat = DecimalFormat("###################.###########")
    
    /**
     * 保留两位小数
     * 模式: "#.00"
     */
    @JvmStatic
    val priceFormat = DecimalFormat("#.00")
}
