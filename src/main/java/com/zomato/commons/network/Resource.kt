package com.zomato.commons.network

/**
 * The state of a network load as handed to observers: its status, the data (on success, or kept
 * from before on error and loading) and an error message.
 */
data class Resource<out T>(
    @JvmField val status: Status,
    @JvmField val data: T?,
    @JvmField val message: String?
) {

    /**
     * Where a load stands.
     */
    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    /**
     * The kind of a failed load, as the two error factories tell them apart: the request itself
     * failed ([error]), or a response came that could not be read ([parseError]).
     */
    enum class ErrorType {
        NETWORK_ERROR,
        PARSE_ERROR
    }

    companion object {

        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        @JvmOverloads
        fun <T> error(msg: String? = null, data: T? = null): Resource<T> = Resource(Status.ERROR, data, msg)

        @JvmStatic
        @JvmOverloads
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)

        /**
         * A response that arrived but could not be read: an error carrying the server's message.
         */
        @JvmStatic
        @JvmOverloads
        fun <T> parseError(message: String? = null, data: T? = null): Resource<T> =
            Resource(Status.ERROR, data, message)
    }
}
