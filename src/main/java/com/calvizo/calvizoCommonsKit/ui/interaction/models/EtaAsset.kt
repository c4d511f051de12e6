/*
 * Pairs two optional badges read from eta_badge and shipment_badge; a key missing from the JSON
 * leaves its badge null.
 */
package com.calvizo.calvizoCommonsKit.ui.interaction.models

import com.calvizo.calvizoCommonsKit.models.BadgeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EtaAsset(
  @SerializedName("eta_badge") @Expose val etaBadge: BadgeData? = null,
  @SerializedName("shipment_badge") @Expose val shipmentBadge: BadgeData? = null,
) : Serializable
