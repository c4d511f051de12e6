/*
 * Declares a Retrofit interface for POST calls to addresses chosen at call time. post inserts an
 * already-encoded relative path into the URL and sends the map as form fields. triggerAPI and
 * triggerAPIForm take a full or relative URL, send a prepared body and return the response as a
 * Gson JsonElement.
 */
package com.zomato.android.zcommons.utils

import com.google.gson.JsonElement
import okhttp3.FormBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface GenericApiService {

    @FormUrlEncoded
    @POST("{url}")
    fun post(
        @Path(value = "url", encoded = true) url: String,
        @FieldMap map: Map<String, String>
    ): Call<Any>

    @POST
    fun triggerAPI(@Url url: String, @Body body: RequestBody): Call<JsonElement>

    @POST
    fun triggerAPIForm(@Url url: String, @Body body: FormBody): Call<JsonElement>

}
