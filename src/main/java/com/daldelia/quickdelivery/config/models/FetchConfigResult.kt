/*
 * Represents a primary-config fetch as loading, failure or success, so callers can branch
 * exhaustively with when. Reading primaryConfig through the base type gives null unless the fetch
 * succeeded.
 */
package com.daldelia.quickdelivery.config.models

import com.daldelia.quickdelivery.config.constants.FetchConfigState
import com.daldelia.quickdelivery.config.response.PrimaryConfigResponse

sealed class FetchConfigResult(open val primaryConfig: PrimaryConfigResponse? = null) {

    data object FetchConfigLoading : FetchConfigResult() {
        override fun toString(): String = "Loading"
    }

    data class FetchConfigFailure(val fetchConfigState: FetchConfigState) : FetchConfigResult() {
        override fun toString(): String = "Failure(fetchConfigState=$fetchConfigState)"
    }

    data class FetchConfigSuccess(
        val fetchConfigState: FetchConfigState,
        val response: PrimaryConfigResponse
    ) : FetchConfigResult(response) {
        /**
         * Narrows the type to non-null and reads response, so callers holding a success need no
         * null check.
         */
        override val primaryConfig: PrimaryConfigResponse
            get() = response

        override fun toString(): String = "Success(fetchConfigState=$fetchConfigState, response=$response)"
    }
}
