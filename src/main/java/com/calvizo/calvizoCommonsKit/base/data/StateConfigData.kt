/*
 * Wraps the "state_config" list so that Gson can map it; each element goes through StateConfig's
 * own adapter.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StateConfigData(
    @Expose
    @SerializedName("state_config")
    val stateConfig: List<StateConfig>?
) : Serializable
