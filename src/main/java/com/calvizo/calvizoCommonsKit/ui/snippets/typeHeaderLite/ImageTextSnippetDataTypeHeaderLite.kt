/*
 * Carries the display data for one header-style list item with an image and text: title, subtitle,
 * right button, background image, click actions, card styling, animation and span settings. Plain
 * constructor properties hold all of it, with no logic beyond span lookup. The interfaces it
 * implements let shared list, background-colour, animation and parent-tracking code read or set
 * the overridden fields.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderLite

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.ui.ParentAware
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.calvizo.calvizoCommonsKit.ui.animation.common.AnimationData
import com.calvizo.calvizoCommonsKit.ui.animation.common.AnimationDataHolder
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * Every property defaults to null, so any subset may be given. The var properties can be
 * reassigned after construction. Data-class equality and copy cover all of them, including the var
 * ones.
 */
data class ImageTextSnippetDataTypeHeaderLite(
    val titleData: TextData? = null,
    var subtitleData: TextData? = null,
    val rightButtonData: ButtonData? = null,
    val bgImageData: ImageData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    override var identificationData: IdentificationData? = null,
    val clickAnimation: AnimationType? = null,
    var layoutConfigData: LayoutConfigData? = null,
    val radius: Float? = null,
    var cardBgColorData: ColorData? = null,
    val cardBorderColorData: ColorData? = null,
    val cardBorderWidth: Float? = null,
    override var animationData: AnimationData? = null,
    override var bgColorHex: String? = null,
    /**
     * Null means it was never set.
     */
    override var isParent: Boolean? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner,
    AnimationDataHolder, HasBgColorHex, ParentAware {

    /**
     * The qualified super call chooses the SpanLayoutConfigOwner implementation of getItemSpan and
     * passes position through unchanged.
     */
    override fun getItemSpan(position: Int): Int =
        super<SpanLayoutConfigOwner>.getItemSpan(position)

}
