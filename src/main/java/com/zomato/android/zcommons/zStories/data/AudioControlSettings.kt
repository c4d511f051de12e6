/*
 * Holds story audio settings that Gson reads from keys such as should_play_audio and is_unmuted;
 * every field is nullable, so a key missing from the JSON stays null.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AudioControlSettings(
    @Expose @SerializedName("should_play_audio") val shouldPlayAudio: Boolean? = null,
    @Expose @SerializedName("audio_type") val audioType: AudioType? = null,
    @Expose @SerializedName("audio_url") val audioUrl: String? = null,
    @Expose @SerializedName("is_unmuted") val isUnMuted: Boolean? = null
) : Serializable {
    // Null when the mute state is not specified
    val isMuted: Boolean? = isUnMuted?.not()

    /**
     * Prints only the four constructor properties, so the derived isMuted is left out here, just
     * as it is left out of equals and hashCode.
     */
    override fun toString(): String {
        return "AudioControlSettings(shouldPlayAudio=$shouldPlayAudio, audioType=$audioType, audioUrl=$audioUrl, isUnMuted=$isUnMuted)"
    }
}
