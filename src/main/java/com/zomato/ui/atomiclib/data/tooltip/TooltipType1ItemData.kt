/*
 * Describes one entry of the "options" list in TooltipDataType1. The title, subtitle and image
 * fill SnippetContentData, and the entry also carries a click action and a selection config.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * As a data class, two items are equal when all five constructor values match. Fields inherited
 * from BaseTrackingData are left out of equals and hashCode.
 */
data class TooltipType1ItemData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    val actionItemData: ActionItemData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("selection_config")
    val selectionConfig: ToolTipSelectionConfig? = null
) : BaseTrackingData(), SnippetContentData
