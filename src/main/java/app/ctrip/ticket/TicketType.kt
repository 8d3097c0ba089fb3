/*
 * Maps each ticket or service kind to the integer code that TicketApi sends as ticketType, and
 * converts a code back into its constant through fromValue. The codes are unique, and they are not
 * declared in numeric order.
 */
package app.ctrip.ticket

/**
 * The constructor is private, so only the listed constants exist, and each value is fixed at
 * declaration.
 */
enum class TicketType private constructor(val value: Int) {
    /**
     * 1 携程火车票
     */
    CTRIP_TRAIN(1),
    /**
     * 2 携程飞机票
     */
    CTRIP_FLIGHT(2),
    /**
     * 3 携程酒店
     */
    CTRIP_HOTEL(3),
    /**
     * 4 携程机场接送机
     */
    CTRIP_AIRPORT(4),
    /**
     * 6 携程用车
     */
    CTRIP_CAR(6),
    /**
     * 9 携程国际机票
     */
    INTERNATIONAL_FLIGHT(9),
    /**
     * 10 培训酒店
     */
    TRAINING_HOTEL(10),
    /**
     * 12 在线值机
     */
    CHECK_IN_ONLINE(12),

    /**
     *    火车票候补
     */
    TRAIN_WAITING(104),
    /**
     * 101 TMC火车票
     */
    TMC_PUBLIC_TRAIN(101),
    /**
     * 102 TMC飞机票
     */
    TMC_PUBLIC_FLIGHT(102),
    /**
     * 103 TMC酒店
     */
    TMC_PUBLIC_HOTEL(103),
    /**
     * 202 TMC飞机票
     */
    TMC_PRIVATE_FLIGHT(202),
    /**
     * 203 TMC酒店
     */
    TMC_PRIVATE_HOTEL(203),

    /**
     *    航班动态
     */
    TMC_FLIGHT_DYNAMICS(302),
    /**
     * 401 我的-积分
     */
    MY_INTEGRAL(401),
    /**
     * 402 爱心电力
     */
    LOVE_LIKE_ELECTRICITY(402),
    /**
     * 999 海南
     */
    CDF_HAINAN(999);

    companion object {

        /**
         * 根据值获取枚举类型，没有匹配时返回 null
         */
        fun fromValue(value: Int): TicketType? {
            // Scans the constants in declaration order and returns the first one whose value
            // matches. Because the codes are unique, the order does not change the result. For
            // example, fromValue(104) gives TRAIN_WAITING.
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            // Reached for any code that no constant holds, for example 5 or 0.
            return null
        }
    }
}
