package app.parse

/**
 * How a client turns a response body into the requested class: with Gson or with Moshi.
 */
enum class ParseType {
    GSON_TYPE,
    MOSHI_TYPE
}
