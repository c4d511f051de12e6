/*
 * Tracks a login-config call as loading, success with a possibly null response, or failure holding
 * the thrown error.
 */
package com.daldelia.quickdelivery.config.models

import java.io.Serializable

sealed class LoginConfigCallRequestModel : Serializable {
    data class Success(val response: LoginConfigResponse? = null) : LoginConfigCallRequestModel()
    data class Failure(val throwable: Throwable) : LoginConfigCallRequestModel()
    data object Loading : LoginConfigCallRequestModel()
}
