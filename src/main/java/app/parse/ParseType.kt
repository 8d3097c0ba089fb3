package app.parse

/**
 * How a request client turns a response body into the caller's class: with Gson or with Moshi.
 */
enum class ParseType {
    GSON_TYPE,
    MOSHI_TYPE
}
