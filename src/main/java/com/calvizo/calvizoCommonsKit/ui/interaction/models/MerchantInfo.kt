/*
 * Identifies a merchant by id and type strings read from JSON; each stays null when its key is
 * absent.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MerchantInfo(
  @SerializedName("id") @Expose val id: String? = null,
  @SerializedName("type") @Expose val type: String? = null,
) : Serializable
