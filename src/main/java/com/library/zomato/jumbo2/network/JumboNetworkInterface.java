/*
 * Retrofit declaration of one call: POST a JSON body to event, relative to the base URL, and read
 * the reply as a String.
 */
package com.library.zomato.jumbo2.network;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface JumboNetworkInterface {
    @Headers({"Content-Type: application/json"})
    @POST("event")
    Call<String> postAppPayload(@Body RequestBody requestBody);
}
