/*
 * Serializable navigation action with an optional NavigateType, which Gson reads from the "type"
 * key.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NavigateActionData(@SerializedName("type") @Expose val type: NavigateType? = null) : Serializable
