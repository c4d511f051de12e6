/*
 * Carries the settings for the right side of a search bar, read with Gson: title and subtitle
 * text, a mic-hiding flag, images for the normal and scrolled states, a tooltip, a click action, a
 * toggle and accessibility info. Several properties override members of the interfaces it
 * implements, so code typed against those interfaces reads these same values.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import java.io.Serializable

/**
 * Every field except contentDescription defaults to null, so Kotlin callers must pass
 * contentDescription, even if only as null; shouldHideMic is a nullable Boolean, so null (key
 * absent) stays distinct from false.
 */
data class SearchBarRightContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("should_hide_mic")
    @Expose
    val shouldHideMic: Boolean? = null,
    @SerializedName("image")
    @Expose
    val rightImage: ImageData? = null,
    @SerializedName("scrolled_state_image")
    @Expose
    val scrolledStateRightImage: ImageData? = null,
    @SerializedName("tooltip")
    @Expose
    override val toolTipDataContainer: ZTooltipDataContainer? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("toggle")
    @Expose
    val toggleData: ZToggleData? = null,
    @SerializedName("accessibility_info")
    @Expose
    override val contentDescription: AccessibilityVoiceOverData?,
) : BaseTrackingData(), AccessibleItem, Serializable, HasRightImage, HasTooltipData,
    ContentDescribable
