/*
 * Carries the title, two subtitles and submit button for an audio bottom sheet, read by Gson from
 * keys such as "sheetTitle", "subtitle1" and "submitButton".
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The null default for recordContainerConfigs applies only to Kotlin constructor calls; when Gson
 * parses JSON lacking "record_container_configs", the field is still null.
 */
data class AudioBottomSheetData(
    @SerializedName("sheetTitle")
    @Expose
    val audioAttachmentTitle: TextData?,
    @SerializedName("subtitle1")
    @Expose
    val audioAttachmentSubtitle1: TextData?,
    @SerializedName("subtitle2")
    @Expose
    val audioAttachmentSubtitle2: TextData?,
    @SerializedName("submitButton")
    @Expose
    val audioAttachmentSubmitButton: ButtonData?,
    @SerializedName("record_container_configs")
    @Expose
    val recordContainerConfigs: RecordContainerConfigs? = null
) : Serializable
