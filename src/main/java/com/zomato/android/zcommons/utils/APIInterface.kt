/*
 * Describes Retrofit calls to a URL given whole at call time: POST with a map, a prebuilt
 * RequestBody or form fields, or GET with string query parameters, each returning an unparsed
 * Call<Any>.
 */
package com.zomato.android.zcommons.utils

import okhttp3.FormBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface APIInterface {

    @POST
    fun callApiOnTap(@Url url: String, @Body body: HashMap<String, Any?>): Call<Any>

    @POST
    fun callApiOnTapWithJSonContent(
        @Url url: String,
        @Body body: RequestBody
    ): Call<Any>

    @POST
    fun callApiOnTapForm(@Url url: String, @Body body: FormBody): Call<Any>

    @GET
    fun callGetApiOnTap(
        @Url url: String,
        @QueryMap queryMap: Map<String, String>
    ): Call<Any>

}
