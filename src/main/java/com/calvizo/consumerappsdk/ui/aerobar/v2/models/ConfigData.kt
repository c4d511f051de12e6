/*
 * Gson-mapped config holding per-aerobar state lists and an integer threshold. As a plain class,
 * its equality is by identity.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ConfigData(
    @Expose @SerializedName("state_config") val stateConfig: List<StateConfig>? = null,
    @Expose @SerializedName("bg_to_fg_threshold") val bgToFgThreshold: Int? = null,
) : Serializable
