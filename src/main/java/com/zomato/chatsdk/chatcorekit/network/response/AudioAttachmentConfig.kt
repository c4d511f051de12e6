/*
 * Describes audio-attachment settings that Gson reads from JSON. Every field is nullable, so any
 * key missing from the payload leaves that property null. The class is Serializable.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Several Kotlin names differ from their JSON keys: "enabled" fills isEnabled, "iconName" fills
 * icon_name and "enableOneTapRecord" fills shouldEnableOneTapRecord.
 */
data class AudioAttachmentConfig(
    @SerializedName("enabled")
    @Expose
    val isEnabled: Boolean?,
    @SerializedName("icon")
    @Expose
    val icon: IconData?,
    @SerializedName("iconName")
    @Expose
    val icon_name: TextData?,
    @SerializedName("bottomSheetData")
    @Expose
    val bottomSheetData: AudioBottomSheetData?,
    @SerializedName("maxRecordTime")
    @Expose
    val maxRecordTime: Int?,
    @SerializedName("minRecordTime")
    @Expose
    val minRecordTime: Int?,
    @SerializedName("autoDownloadEnabled")
    @Expose
    val autoDownloadEnabled: Boolean?,
    @SerializedName("enableOneTapRecord")
    @Expose
    val shouldEnableOneTapRecord: Boolean?
): Serializable
