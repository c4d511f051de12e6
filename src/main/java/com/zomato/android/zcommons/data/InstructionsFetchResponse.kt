package com.zomato.android.zcommons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer of the delivery suggestions call (InstructionServiceApi.fetchInstructions): its status and
 * message come from [BaseResponse].
 */
open class InstructionsFetchResponse : BaseResponse() {

    /**
     * The body the suggestions endpoint returns; the answer sits under its "response" key.
     */
    data class Container(
        @SerializedName("response")
        @Expose
        val response: InstructionsFetchResponse? = null,
    ) : Serializable
}
