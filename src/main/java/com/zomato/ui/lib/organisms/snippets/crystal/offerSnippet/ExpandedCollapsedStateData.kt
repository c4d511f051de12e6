/*
 * Gson-mapped pair of offer visuals for one expand state, split into claimed and unclaimed
 * variants, both nullable and defaulting to null.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExpandedCollapsedStateData(
        @SerializedName("claimed") @Expose val claimedState: GenericCrystalOffersData? = null,
        @SerializedName("unclaimed") @Expose val unclaimedState: GenericCrystalOffersData? = null
): Serializable
