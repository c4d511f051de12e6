/*
 * Describes a recommendation pill with a name, a selected flag, and separate action lists for its
 * selected and unselected states. Identification and tracking data are exposed through the two
 * implemented interfaces.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.calvizo.calvizoCommonsKit.models.base.ITemplateTracking
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.blinkitanalytics.base.RawTrackingData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * isSelected and identificationData are var, so an existing pill can be toggled or re-tagged in
 * place. Every other field is read-only after construction.
 */
data class RecommendationPill(

    @Expose
    @SerializedName("is_selected")
    var isSelected: Boolean = false,

    @Expose
    @SerializedName("pill_name")
    val pillName: String? = null,

    @Expose
    @SerializedName("selected_click_actions")
    val selectedClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("unselected_click_actions")
    val unSelectedClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("identification_data")
    override var identificationData: IdentificationData? = null,

    @Expose
    @SerializedName("template_id")
    override val templateId: String? = null,

    @Expose
    @SerializedName("tracking")
    override val tracking: RawTrackingData? = null

) : Serializable, IdentificationDataHolder, ITemplateTracking
