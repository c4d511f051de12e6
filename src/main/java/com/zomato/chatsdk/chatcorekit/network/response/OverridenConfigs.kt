package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Features of the chat window that the backend turns off for one chat, over the SDK's own
 * settings: each flag, when present, wins over the setting; a missing flag leaves the setting in
 * force.
 */
open class OverridenConfigs(
    @Expose @SerializedName("disable_send_button")
    val disableSendButton: Boolean? = null,
    @Expose @SerializedName("disable_camera_upload")
    val disableCameraUpload: Boolean? = null,
    @Expose @SerializedName("disable_library_upload")
    val disableLibraryUpload: Boolean? = null,
    @Expose @SerializedName("disable_audio_message")
    val disableAudioMessage: Boolean? = null,
    @Expose @SerializedName("disable_location_message")
    val disableLocationMessage: Boolean? = null,
    @Expose @SerializedName("disable_contact_message")
    val disableContactMessage: Boolean? = null,
    @Expose @SerializedName("disable_doc_upload")
    val disableDocUpload: Boolean? = null
) : Serializable
