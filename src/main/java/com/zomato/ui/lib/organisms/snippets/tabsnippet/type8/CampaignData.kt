/*
 * Holds the timing, session and size settings of a campaign animation read by Gson, with the
 * expanded and collapsed states nested under states. Serializable lets it pass through Java
 * serialization.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * states accepts either the animation_states or the animation_state key; if both appear, Gson
 * keeps the one read last.
 */
data class CampaignData(
    @SerializedName("delay") @Expose val startDelay: Long? = null,
    @SerializedName("total_sessions") @Expose val maxSessionCount: Int? = null,
    @SerializedName("animation_per_session") @Expose val animationPerSession: Int? = null,
    @SerializedName("halt_duration") @Expose val haltDuration: Long? = null,
    @SerializedName("expansion_factor") @Expose val expansionFactor: Float? = null,
    @SerializedName(value = "animation_states", alternate = ["animation_state"]) @Expose val states: CampaignStateInfo? = null
): Serializable
