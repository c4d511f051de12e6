/*
 * Serializable logout action holding one optional type string, which Gson reads from the "type"
 * key.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LogoutActionData(@SerializedName("type") @Expose val type: String? = null) : Serializable
