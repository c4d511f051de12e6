/*
 * Holds what a cart strip row in a recycler list shows: a title, a right icon, a quantity with its
 * text, a list of integers under uniqueItems, cart images and checkout icon and text, plus click
 * actions from the interactive snippet base.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3

import com.calvizo.calvizoCommonsKit.base.data.IconDataV2
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every property has a default, so an empty instance can be built; quantity starts at zero and
 * both lists start empty, never null. Only quantity, quantityText, uniqueItems and cartImages are
 * var, so only they can be reassigned after construction.
 */
data class CartStripDataV3Data(
    val title: TextData? = null,
    val rightIcon: IconDataV2? = null,
    val itemRemoveUrl: String? = null,
    val enableAnimation: Boolean? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    var quantity: Int = 0,
    var quantityText: TextData? = null,
    val checkoutSeparatorIcon: IconData? = null,
    val checkoutEtaSuffixText: TextData? = null,
    var uniqueItems: List<Int> = arrayListOf(),
    var cartImages: List<ImageData> = arrayListOf()
) : InteractiveBaseSnippetData(), UniversalRvData, Serializable
