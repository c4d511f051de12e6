/*
 * Retrofit declarations for delivery instructions: a form-encoded POST that fetches suggestions
 * for a tab and address with extra query parameters, and a multipart POST that uploads an audio
 * part to a URL the caller supplies. Each call returns an unstarted Call, which the caller must
 * execute or enqueue.
 */
package com.zomato.android.zcommons.apiservice

import com.zomato.android.zcommons.data.InstructionsFetchResponse
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.SaveAudioInstructionResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface InstructionServiceApi {

    companion object

    @POST("order/get_delivery_suggestions")
    @FormUrlEncoded
    fun fetchInstructions(
        @Field("tab_id") tabId: String?,
        @Field("address_id") addressId: String?,
        @Field("source") source: String?,
        @Field("delivery_instruction") deliveryInstruction: String?,
        @QueryMap params: Map<String, String>?
    ): Call<InstructionsFetchResponse.Container>

    @POST
    @Multipart
    fun addNewInstruction(
        @Url url: String,
        @Part fileAudio: MultipartBody.Part?,
    ) : Call<SaveAudioInstructionResponse.Container>
}
