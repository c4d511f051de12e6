/*
 * Gson-mapped, Serializable data for the crystal offer snippet. It holds separate expanded and
 * collapsed visuals, and each of them has claimed and unclaimed variants.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

/**
 * isClaimed and isExpanded are mutable, so they can change after parsing; isButtonShimmerPlayed
 * has no Gson annotations, unlike the other fields.
 */
data class CrystalOfferSnippetData(
        @SerializedName("expanded_state") @Expose val expandedState: ExpandedCollapsedStateData? = null,
        @SerializedName("collapsed_state") @Expose val collapsedState: ExpandedCollapsedStateData? = null,
        @SerializedName("is_claimed") @Expose var isClaimed: Boolean? = null,
        @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = null,
        @Expose @SerializedName("id") override val id: String? = null,
        var isButtonShimmerPlayed: Boolean? = null
): BaseSnippetData(),
        Serializable,
        IdentifiableData
