/*
 * Holds a base URL with connect and call timeouts, both defaulting to 30.
 */
package environment

data class EnvironmentKey @JvmOverloads constructor(
    val baseUrl: String,
    val connectTime: Long = 30,
    val callTime: Long = 30
)
