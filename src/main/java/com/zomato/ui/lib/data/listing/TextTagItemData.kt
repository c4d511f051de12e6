/*
 * Describes one list item that pairs a title with a tag, an action and an icon, plus optional
 * extras: a rating, a toggle, a tooltip and a tappable bottom strip. The interfaces it implements
 * let generic code read its spacing, rating size, corner radii, content description and id without
 * knowing its concrete type.
 */
package com.zomato.ui.lib.data.listing

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.ZToggleData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSizeProvider
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribable
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder

import java.io.Serializable

/**
 * Only the first four properties must be passed. The rest default to null, except ratingSize,
 * which defaults to WEIGHT_300. topRadius, bottomRadius, contentDescription and id are var, so
 * they can be set after construction. Because they are primary-constructor properties, they also
 * count in equals, hashCode and copy, so changing one alters the item's equality.
 */
data class TextTagItemData(
    val title: TextData?,
    val tag: TagData?,
    val actionItemData: ActionItemData?,
    val iconData: IconData?,
    override val spacingConfiguration: SpacingConfiguration? = null,
    val ratingSnippetData: RatingSnippetItemData? = null,
    override val ratingSize: String = RATING_DIMEN_TYPES.WEIGHT_300,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var contentDescription: AccessibilityVoiceOverData? = null,
    val bottomContainerData: BottomContainer? = null,
    val toggleData: ZToggleData? = null,
    val toolTipDataContainer: ZTooltipDataContainer? = null,
    override var id: String? = null
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder, RatingSizeProvider, CornerRadiusHolder, ContentDescribable, IdentifiableData {
    /**
     * Every field of the bottom strip is optional. It declares Serializable directly, so it can be
     * serialized on its own if its field types are serializable too.
     */
    data class BottomContainer(
        val id: String? = null,
        val title: TextData? = null,
        val leftImage: ImageData? = null,
        val rightIcon: IconData? = null,
        val bgGradient: GradientColorData? = null,
        val clickAction: ActionItemData? = null
    ) : BaseTrackingData(), Serializable
}
