/*
 * Holds the display model for a type-16 image-and-text snippet and builds it from the matching
 * network model. fromNetwork turns text fields into ZTextData with a fixed style and color per
 * field, wraps images in ZImageData, and copies the remaining values across. It then sets the body
 * properties and inherited grid and layout fields inside an apply block, and saves base tracking
 * data from the network object. The many implemented interfaces let list, grid, rating and
 * card-border code read this one object through their own contracts.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.ItemHeightProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSizeProvider
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.BaseSnippetData2
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.TopContainer

import java.io.Serializable

/**
 * Seven parameters (verticalSubtitles, rightToggleButton, bottomLeftImage, bottomRightTag,
 * ratingData, topLeftImages, infoContainer) have no default, so every direct call must pass them
 * even as null. subTitleLineCount, maxContainerHeight and height default to Int.MIN_VALUE, while
 * titleLineCount defaults to 0. fromNetwork overwrites all four with network values.
 */
data class ZV2ImageTextSnippetDataType16(
    val imageData: ZImageData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    override val multiTagData: MultiTagData? = null,
    val bottomContainer: ZV2ImageTextSnippetType16BottomContainerData? = null,
    val topContainer: ZV2ImageTextSnippetType16BottomContainerData? = null,
    val stepper: StepperData? = null,
    val subtitle2: ZTextData? = null,
    val subtitle3: ZTextData? = null,
    val subtitle4: ZTextData? = null,
    val subtitle5: ZTextData? = null,
    val subtitle5ImageData: ZImageData? = null,
    val actionItemData: ActionItemData? = null,
    val subtitleImageData: ZImageData? = null,
    val cornerRadius: Int? = null,
    override val verticalSubtitles: List<VerticalSubtitleListingData>?,
    override val rightToggleButton: ToggleButtonData?,
    val bottomLeftImage: ImageData?,
    val bottomRightTag: TagData?,
    val ratingData: List<RatingSnippetItemData>?,
    val topLeftImages: List<ImageData>?,
    val infoContainer: TopContainer?,
    val subTitleLineCount: Int = Int.MIN_VALUE,
    override var ratingSize: String = RATING_DIMEN_TYPES.WEIGHT_200,
    val maxContainerHeight: Int = Int.MIN_VALUE,
    val titleLineCount: Int = 0,
    val topInfoContainer: TopContainer? = null,
    val overlayContainer: V2ImageTextSnippetType16OverlayContainerData? = null,
    override var height: Int = Int.MIN_VALUE,
    var noOfItemsPerScreen: Float? = null,
    override var restaurantPayload: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), Serializable, UniversalRvData, RvItemHelper, ItemHeightProvider, SpanLayoutConfigOwner,
    BaseSnippetData2, RatingSizeProvider, ResCardData, ResCardBorderProvider {

    // Ignores every field and always returns true, so the answer is the same for each instance.
    fun shouldAddScaleAnimation(): Boolean {
        return true
    }

    // Ignores every field and always returns false, whatever data the snippet holds.
    fun shouldOverrideStateListProtocol(): Boolean {
        return false
    }

    companion object {
        /**
         * topContainer and bottomContainer both go through the bottom-container factory.
         * subtitleImageData comes from subtitleData's prefixImage, and subtitle5ImageData from
         * subtitle5's prefixImage. Both are null when the source text or its prefix is null. Only
         * the main imageData gets a white light background color. subTitleLineCount is read from
         * subTitleExtraLineCount, not from a field with the same name.
         */
        fun fromNetwork(networkData: V2ImageTextSnippetDataType16): ZV2ImageTextSnippetDataType16 {
            val type = ZV2ImageTextSnippetDataType16(
                imageData = networkData.imageData?.let { ZImageData.fromImageData(it, bgColorLight = R.color.sushi_white) },
                titleData = ZTextData.create(24, networkData.titleData),
                subtitleData = ZTextData.create(22, networkData.subtitleData, colorRes = R.color.sushi_grey_700),
                multiTagData = networkData.multiTagData,
                bottomContainer = ZV2ImageTextSnippetType16BottomContainerData.from(networkData.bottomContainer),
                topContainer = ZV2ImageTextSnippetType16BottomContainerData.from(networkData.topContainer),
                stepper = networkData.stepper,
                subtitle2 = ZTextData.create(43, networkData.subtitle2),
                subtitle3 = ZTextData.create(1, networkData.subtitle3),
                subtitle4 = ZTextData.create(45, networkData.subtitle4, colorRes = R.color.sushi_color_white),
                subtitle5 = ZTextData.create(22, networkData.subtitle5, colorRes = R.color.sushi_color_white),
                subtitle5ImageData = networkData.subtitle5?.prefixImage?.let { ZImageData.fromImageData(it) },
                actionItemData = networkData.actionItemData,
                subtitleImageData = networkData.subtitleData?.prefixImage?.let { ZImageData.fromImageData(it) },
                cornerRadius = networkData.cornerRadius,
                subTitleLineCount = networkData.subTitleExtraLineCount,
                verticalSubtitles = networkData.verticalSubtitles,
                rightToggleButton = networkData.rightToggleButton,
                bottomRightTag = networkData.bottomRightTag,
                ratingData = networkData.ratingData,
                topLeftImages = networkData.topLeftImages,
                infoContainer = networkData.infoContainer,
                maxContainerHeight = networkData.maxContainerHeight,
                bottomLeftImage = networkData.bottomLeftImage,
                titleLineCount = networkData.titleLineCount,
                topInfoContainer = networkData.topInfoContainer,
                overlayContainer = networkData.overlayContainer,
                height = networkData.height,
                noOfItemsPerScreen = networkData.noOfItemsPerScreen,
                restaurantPayload = networkData.restaurantPayload,
                spanLayoutConfig = networkData.spanLayoutConfig
            ).apply {
                // These members are not constructor parameters, so they can only be set after
                // construction. Some of them are inherited from the implemented types and are not
                // declared in this class.
                visibleCards = networkData.visibleCards
                topTextContainer = networkData.topTextContainer
                prefixImageData = networkData.prefixImageData
                bottomLeftTagData = networkData.bottomLeftTagData
                isGridItem = networkData.isGridItem
                isFirstRowItem = networkData.isFirstRowItem
                isLastRowItem = networkData.isLastRowItem
                gridItemPosition = networkData.gridItemPosition
                totalGridItems = networkData.totalGridItems
                sectionCount = networkData.sectionCount
                // Runs last inside apply, after every other field on the new object has been
                // assigned.
                extractAndSaveBaseTrackingData(networkData)
            }

            // Returns the same instance that apply configured, with every field now filled from
            // the network data.
            return type
        }
    }

    // Declared in the class body, so this and the properties below are left out of the data class
    // equals, hashCode, copy and toString. Two snippets that differ only here compare as equal,
    // and copy() resets these to their defaults.
    var topTextContainer: TopContainer? = null

    var prefixImageData: ImageData? = null

    var bottomLeftTagData: TagData? = null

    // fromNetwork never assigns this, so it stays null until some caller sets it.
    var topTitleTextHeight: Int? = null

    // Starts at 0 for every new instance. Because it sits in the class body, a change here does
    // not affect equality between snippets.
    override var currentAnimationState: Int = 0

    // Ignores the key and always returns rightToggleButton, so every lookup gets the same button
    // or null.
    override fun getToggleButton(key: String?): ToggleButtonData? {
        return rightToggleButton
    }
}
