/*
 * Declares one Retrofit PUT that sends a request body to a full URL given per call, with the
 * Content-Type header supplied by the caller.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.viewModel

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

interface BInstructionServiceApi {

    @PUT
    fun uploadAudioInstruction(
        @Url url: String, @Body file: RequestBody, @Header("Content-Type") value: String?
    ): Call<ResponseBody>

    companion object;
}
