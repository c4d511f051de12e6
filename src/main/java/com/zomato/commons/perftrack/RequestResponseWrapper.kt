package com.zomato.commons.perftrack

import okhttp3.Request
import okhttp3.Response
import java.io.Serializable

/**
 * Wrapper class for caching requests & responses
 */
internal data class RequestResponseWrapper(
        val request: Request,
        val response: Response,
        val failedResponseReason: String? = null
) : Serializable
