/*
 * Declares one Retrofit POST call that takes its full URL at call time and sends a prepared
 * request body, returning the FAQ response.
 */
package com.zomato.android.zcommons.faq.network

import com.zomato.android.zcommons.faq.models.GenericFaqResponse

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface GenericFaqService {
    @POST
    fun getFaqData(@Url url: String, @Body body: RequestBody):
            Call<GenericFaqResponse?>
}
