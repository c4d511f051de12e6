package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson model of the answer to an audio instruction upload: where the recording was stored
 * ([uploadUrl], sent back with the order) and where it can be played from ([displayUrl]); both
 * are copied onto the location's LocationAudioData.
 */
data class SaveAudioInstructionResponse(
    @SerializedName("upload_url")
    @Expose
    val uploadUrl: String? = null,
    @SerializedName("display_url")
    @Expose
    val displayUrl: String? = null,
) : Serializable {

    /**
     * The body the upload endpoint returns; the urls sit under its "response" key.
     */
    data class Container(
        @SerializedName("response")
        @Expose
        val response: SaveAudioInstructionResponse? = null,
    ) : Serializable
}
