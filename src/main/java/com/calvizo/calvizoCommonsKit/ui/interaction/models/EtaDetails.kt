/*
 * Holds an integer eta, an integer default_eta and an asset_id string; all are nullable, so a
 * missing JSON key leaves its field null.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EtaDetails(
  @SerializedName("eta") @Expose val eta: Int? = null,
  @SerializedName("default_eta") @Expose val defaultEta: Int? = null,
  @SerializedName("asset_id") @Expose val assetId: String? = null,
) : Serializable
