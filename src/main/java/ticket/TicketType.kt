/*
 * Maps ticket kinds to the integer codes sent as ticketType in request bodies, and fromValue turns
 * a code back into its constant.
 */
package ticket

enum class TicketType(val value: Int) {
    /*
     * 1:携程火车票、2:携程机票、3:携程酒店、4:接送机、6:租车、9:国际机票、10:培训酒店、12:在线值机
     */
    CTRIP_TRAIN(1),

    CTRIP_FLIGHT(2),

    CTRIP_HOTEL(3),

    CTRIP_AIRPORT(4),

    CTRIP_CAR(6),

    INTERNATIONAL_FLIGHT(9),

    TRAINING_HOTEL(10),

    CHECK_IN_ONLINE(12),

    TRAIN_WAITING(104),

    // 公务正常的机票酒店
    TMC_PUBLIC_TRAIN(101),

    TMC_PUBLIC_FLIGHT(102),

    TMC_PUBLIC_HOTEL(103),

    // 私人正常的机票酒店
    TMC_PRIVATE_FLIGHT(202),

    TMC_PRIVATE_HOTEL(203),

    // 航班动态
    TMC_FLIGHT_DYNAMICS(302),

    // 我的积分
    MY_INTEGRAL(401),

    //爱心充电
    LOVE_LIKE_ELECTRICITY(402),

    CDF_HAINAN(999);

    companion object {
        /**
         * 根据数值转换为枚举
         */
        fun fromValue(value: Int): TicketType? {
            // Scans every constant in turn. A code with no constant, such as 5, returns null, and
            // since all codes are distinct the first match is the only one.
            for (type in values()) {
                if (type.value == value) {
                    return type
                }
            }
            return null
        }

    }
}
