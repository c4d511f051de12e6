/*
 * Holds the data for one UI item. Gson fills the annotated fields from their JSON keys.
 * showBorderAnimation, animateOnTouch, tooltipType, formId and hideAllIcons have no
 * @SerializedName or @Expose and are meant to be set in code. clickAction and
 * secondaryClickActions override members of AccessibleItem and SecondaryActionsProvider, so the
 * item can go to code that takes either interface.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.models.BadgeData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import java.io.Serializable
import java.util.UUID

/**
 * Each construction gives formId a fresh random UUID string unless one is passed. Two items built
 * from the same JSON therefore differ in equals and hashCode. Mutable fields such as isChecked
 * also take part in both.
 */
data class UiData(

    @SerializedName("left_image")
    @Expose
    val leftImage: String? = null,

    @SerializedName("is_checked")
    @Expose
    var isChecked: Boolean? = null,

    @SerializedName("distance")
    @Expose
    val distance: String? = null,
    
    @SerializedName("cancellation_warning_text")
    @Expose
    val cancellationWarningText: String? = null,

    @SerializedName("ofse_actions")
    @Expose
    val ofseActions: List<ActionItemData>? = null,

    @SerializedName("is_share_address_enabled")
    @Expose
    val isShareAddressEnabled: Boolean? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("tags")
    @Expose
    val tags: List<BadgeData>? = null,

    var showBorderAnimation: Boolean = false,

    var animateOnTouch: Boolean = true,

    var tooltipType: AddressTooltipType? = null,

    val formId: String = UUID.randomUUID().toString(),

    var hideAllIcons: Boolean = false

) : Serializable, AccessibleItem, SecondaryActionsProvider
