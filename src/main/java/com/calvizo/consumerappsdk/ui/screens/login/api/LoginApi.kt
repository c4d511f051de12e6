/*
 * Retrofit service for the login flow, with suspending calls that request a verification code,
 * verify a phone code or a login, fetch user details and check verification status. POST calls
 * send their map as url-encoded form fields, while the GET calls send query parameters. Each call
 * returns the parsed body as a nullable model. The user_details path starts with a slash, so
 * Retrofit resolves it from the host root rather than the base URL's path.
 */
package com.calvizo.consumerappsdk.ui.screens.login.api

import com.calvizo.consumerappsdk.ui.screens.login.models.NumberVerification
import com.calvizo.consumerappsdk.ui.screens.login.models.UserDetailResponse
import com.calvizo.consumerappsdk.ui.screens.login.models.Verification
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LoginApi {
    /**
     * FormUrlEncoded is required for FieldMap parameters; Retrofit rejects a FieldMap on a method
     * without it.
     */
    @FormUrlEncoded
    @POST("v2/accounts/")
    suspend fun requestVerificationCode(@FieldMap params: Map<String, String>?): NumberVerification?

    @GET("/v2/accounts/user_details/zomato")
    suspend fun fetchUserDetails(@QueryMap params: Map<String, String>?): UserDetailResponse?

    @FormUrlEncoded
    @POST("v2/accounts/verify/phone/code/")
    suspend fun verifyPhone(@FieldMap params: Map<String, String>?): Verification?

    @FormUrlEncoded
    @POST("v2/accounts/login_with_calvizo")
    suspend fun verifyCalvizoLogin(@FieldMap params: Map<String, String>?): Verification?

    @FormUrlEncoded
    @POST("v2/accounts/verify/phone/zomato/")
    suspend fun verifyZomatoLogin(@FieldMap params: Map<String, String>?): Verification?

    @GET("v2/accounts/verify/status/")
    suspend fun verifyUser(@Query("user_phone") number: String?, @Query("country_code") isdCode: String?): Verification?
}
