/*
 * Pairs an aerobar id with its list of named states. Both may be null, and nothing here enforces
 * unique ids.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StateConfig(
    @Expose @SerializedName("aerobar_id") val aerobarId: String? = null,
    @Expose @SerializedName("states") val states: List<StateConfigItem>? = null,
) : Serializable
