package com.calvizo.calvizoCommonsKit.utils.helpers

/**
 * Supplies and reads the responses of one polling loop run by [PollingManager].
 *
 * fetchData may return null, which ends the loop. The other readers take the last non-null
 * response; handleData receives the final response, or null when a fetch returned nothing.
 */
interface PollingDataHandler {

    /**
     * Fetches one response. [interval] is the value [getInitialDelay] gave for the previous
     * response (0 on the first call), and [tag] the value [getErrorMessage] gave (null at first).
     */
    suspend fun fetchData(interval: Long, params: HashMap<String, Any>?, tag: String?): Any?

    /** The tag passed to the next fetch, read from [data]; null when the response carries none. */
    fun getErrorMessage(data: Any?): String?

    /** True once [data] is final and polling must stop. */
    fun isTerminalState(data: Any): Boolean

    /** Milliseconds to wait after [data] before the next fetch. */
    fun getRefreshInterval(data: Any): Long

    /** Receives the final response of the loop, or null when a fetch returned nothing. */
    fun handleData(data: Any?)

    /** The interval value handed to the next fetch, read from [data]. */
    fun getInitialDelay(data: Any): Long
}
