/*
 * Holds the data for one image-and-text carousel snippet, which Gson fills from JSON using the
 * keys named in each @SerializedName annotation. The last three constructor properties carry no
 * annotations and keep their defaults until code sets them. The class implements several
 * list-item, action and card interfaces so that one object can be bound as a list row, supply its
 * click action and answer whether tracking is switched off.
 */
package com.calvizo.calvizoCommonsKit.ui.crystal.monetCarousel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextTopContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataInterface

/**
 * Every property has a default, so a JSON key that is absent leaves that property null, or false
 * for the two tracking flags.
 */
data class BV2ImageTextSnippetType68Data(
    @SerializedName("corner_radius")
    @Expose override var cornerRadius: Int? = null,
    @SerializedName("media_content")
    @Expose val mediaContent: Media? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("top_right_container")
    @Expose val topRightContainer: V2ImageTextTopContainer? = null,
    @SerializedName("tag")
    @Expose val tag: TagData? = null,
    @SerializedName("right_toggle_button")
    @Expose
    override val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("tracking_meta")
    @Expose val trackingMeta: BaseTrackingData? = null,
    var shouldShowImageOverlay: Boolean? = null,
    var disableSnippetImpressionTracking: Boolean = false,
    var disableSnippetClickTracking: Boolean = false
) : BaseSnippetData(), RvItemHelper, ActionDataHolder, AccessibleItem, UniversalRvData, ResCardData,
    ResCardDataInterface {

    /**
     * It is declared in the body rather than the constructor, so equals, hashCode and copy ignore
     * it and a copy starts again at 0.
     */
    override var currentAnimationState: Int = 0
    /**
     * Click tracking stays on unless disableSnippetClickTracking is set to true.
     */
    override fun disableClickTracking(): Boolean = disableSnippetClickTracking

    /**
     * This mirrors disableClickTracking but reads the separate impression flag, so either kind of
     * tracking can be turned off alone.
     */
    override fun disableImpressionTracking(): Boolean = disableSnippetImpressionTracking
}
