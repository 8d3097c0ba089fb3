package config

/**
 * Declaration order fixes the ordinals: INVALID is 0 and ADULT is 3.
 */
enum class PassengerAgeType {
    /**
     * 无效
     */
    INVALID,

    /**
     * 婴儿
     */
    BABY,

    /**
     * 儿童
     */
    CHILD,

    /**
     * 成年人
     */
    ADULT
}
