/*
 * Pairs a list of InformationStripOffers rule sets with the PromoContainerUiData for their
 * container; Gson reads both and either may be null.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoRuleSetData(
    @Expose  @SerializedName("multiple_rule_set") val multipleRuleSet: List<InformationStripOffers>? = null,
    @Expose  @SerializedName("container_ui") val containerUi: PromoContainerUiData? = null
) : Serializable
