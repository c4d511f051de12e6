/*
 * Logs the user out on this device or on all devices, each as a body-less POST.
 */
package com.daldelia.quickdelivery.service.api

import com.daldelia.quickdelivery.config.userstate.response.LogoutResponse
import retrofit2.http.POST

interface LogoutApi {

    @POST("v2/accounts/logout/")
    suspend fun logout(): LogoutResponse

    @POST("v2/accounts/logout/all")
    suspend fun logoutFromAllDevices(): LogoutResponse
}
