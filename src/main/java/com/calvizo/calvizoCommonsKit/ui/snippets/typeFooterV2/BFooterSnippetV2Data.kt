/*
 * Holds the display settings for a footer snippet as a Kotlin data class, where every constructor
 * property is nullable and defaults to null. It carries title text, a markdown suffix, an icon, a
 * border, padding, a corner radius and a stack of prefix images. Card backgrounds can be given as
 * a hex string, a ColorData or a gradient.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFooterV2

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.base.data.BGradientColorData
import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Only bgColorHex, clickAction and secondaryClickActions override inherited members; borderData
 * and bgColorHex are var, and because equals, hashCode and copy come from every constructor
 * property, changing either one after construction also changes how the instance compares.
 */
data class BFooterSnippetV2Data(
    val title: TextData? = null,
    val clickableTitleSuffix: MarkdownTextData? = null,
    val iconData: IconData? = null,
    var borderData: Border? = null,
    val padding: String? = null,
    val cardBgColorHex: String? = null, // Hex Background Color
    val cardBgColor: ColorData? = null,
    val cardBgGradient: BGradientColorData? = null,
    val animationType: AnimationType? = null,
    val cornerRadiusData: CornerRadiusData? = null,
    val prefixImageStack: List<ImageData>? = null,
    override var bgColorHex: String? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, HasBgColorHex
