/*
 * One named state and its data, bound from the JSON keys "state" and "data". Both stay null if
 * absent.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class StateConfigItem(
    @Expose @SerializedName("state") val stateName: String? = null,
    @Expose @SerializedName("data") val stateData: StateData? = null,
) : Serializable
