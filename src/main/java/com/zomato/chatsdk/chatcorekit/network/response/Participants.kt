package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * A participant of a chat: name, picture, status text, presence state (2 is online) and the MQTT
 * topic their presence comes on, with the state of the whole group (how many take part).
 */
data class Participants(
    @Expose @SerializedName("display_name")
    val displayName: String? = null,
    @Expose @SerializedName("profile_image")
    val profileImage: ImageData? = null,
    @Expose @SerializedName("status_text")
    val statusText: String? = null,
    @Expose @SerializedName("type_state")
    val typeState: Int? = null,
    @Expose @SerializedName("topic")
    val topic: String? = null,
    @Expose @SerializedName("participant_state")
    val participantState: ParticipantState? = null
) : Serializable {

    /**
     * The status text shown under the participant's name.
     */
    fun getParticipantStatusText(): String? = statusText

    /**
     * The state of the group the participant is in: how many take part (as the backend sends it,
     * a number in text).
     */
    data class ParticipantState(
        @Expose @SerializedName("total_participants")
        val totalParticipants: String? = null
    ) : Serializable
}
