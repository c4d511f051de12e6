/*
 * Describes one information strip offer parsed by Gson: its snackbar type, priority, id, rule-set
 * blocks, UI data keyed by state and linked offer configs keyed by string.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.models.evaluator.LinkedOfferConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

data class InformationStripOffers(
    @Expose @SerializedName("snackbar_type") val snackbarType: String? = null,
    @Expose @SerializedName("priority") val priority: Int? = 0,
    @Expose @SerializedName("offer_id") val offerId: String? = null,
    @Expose @SerializedName("rule_set") val list: List<RuleSetBlock>? = null,
    @Expose @SerializedName("state_map") var stateMap: Map<String, RuleSetBlockUiData>? = null,
    @Expose @SerializedName("linked_offer_state_map") val linkedOfferStateMap: HashMap<String, List<LinkedOfferConfig>>? = null
) : Serializable {
    /**
     * Falls back to an empty string when offerId is null, so callers always get a non-null key.
     */
    val identificationDataForSnippet
        get() = offerId.orEmpty()
}
