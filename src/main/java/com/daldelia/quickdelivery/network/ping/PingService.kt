/*
 * Retrofit service with one suspending GET to the ping path.
 */
package com.daldelia.quickdelivery.network.ping

import retrofit2.http.GET

interface PingService {
    @GET("/api/v1/ping")
    suspend fun ping()
}
