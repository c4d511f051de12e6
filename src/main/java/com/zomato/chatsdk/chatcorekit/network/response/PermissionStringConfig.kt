/*
 * Holds server-supplied texts for permission prompts: messages for when media, camera, location or
 * audio access is not given, separate variants for when it is denied, camera and storage messages
 * and rationales, and a message for the never-ask-again dialog.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Property names drop the JSON suffixes, so keys ending in NotGivenMessage and
 * NotGivenMessageIsDenied map to properties ending in NotGiven and Denied. Each property is
 * nullable, so a missing key leaves it null.
 */
data class PermissionStringConfig(
    @SerializedName("mediaNotGivenMessage") @Expose val mediaNotGiven: String?,
    @SerializedName("cameraNotGivenMessage") @Expose val cameraNotGiven: String?,
    @SerializedName("locationNotGivenMessage") @Expose val locationNotGiven: String?,
    @SerializedName("audioNotGivenMessage") @Expose val audioNotGiven: String?,
    @SerializedName("audioForVideoNotGivenMessage") @Expose val audioForVideoNotGiven: String?,
    @SerializedName("cameraAudioNotGivenMessage") @Expose val cameraAudioNotGiven: String?,
    @SerializedName("mediaNotGivenMessageIsDenied") @Expose val mediaDenied: String?,
    @SerializedName("cameraNotGivenMessageIsDenied") @Expose val cameraDenied: String?,
    @SerializedName("locationNotGivenMessageIsDenied") @Expose val locationDenied: String?,
    @SerializedName("audioNotGivenMessageIsDenied") @Expose val audioDenied: String?,
    @SerializedName("cameraMessage") @Expose val cameraMessage: String?,
    @SerializedName("storageMessage") @Expose val storageMessage: String?,
    @SerializedName("cameraRationale") @Expose val cameraRationale: String?,
    @SerializedName("storageRationale") @Expose val storageRationale: String?,
    @SerializedName("dialogNeverAgainMessage") @Expose val neverAgainMessage: String?
) : Serializable
