package app.picker

/**
 * 日期类型定义
 */

enum class DateType(private val value: Int) {

    /** 日期型 */
    DATE(0),

    /** 日期时间型 */
    DATE_TIME(1),

    /** 日期区间型 */
    DATE_RANGE(2),

    /** 日期间隔型 */
    DATE_INTERVAL(3);

    /**
     * 获取枚举对应的整数值
     */
    fun getValue(): Int = value
}
