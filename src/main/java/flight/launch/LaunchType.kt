/*
 * Names the five ways a flight screen can be launched.
 */
package flight.launch

enum class LaunchType(private val code:Int) {
    ONLY_QUERY(0), NORMAL(1), ORDER_DETAILS(2), VOICE_ONLY_QUERY(3), VOICE_BOOKING(4)
}
