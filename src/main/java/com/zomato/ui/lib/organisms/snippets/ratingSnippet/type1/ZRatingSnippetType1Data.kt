/*
 * Holds all the data a type-1 rating snippet shows and acts on. Every field defaults to null, so
 * callers may supply any subset. Through its interfaces the same object works as a list item, a
 * tracking payload, a title provider, an identifiable item and a background-colour holder.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zdatainterfaces.ZTitleProvider
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

data class ZRatingSnippetType1Data(
    override val zTitleData: ZTextData? = null,
    val zTitle1Data: ZTextData? = null,
    val borderColor: ColorData? = null,
    val snippetBgColor: ColorData? = null,
    override var bgColor: ColorData? = null,
    val topRightIcon : IconData? = null,
    val ratingSnippet: RatingSnippetItemData? = null,
    val overlayAnimation: ImageData?= null,
    val bottomButton: ButtonData? = null,
    val ratingData: TagData? = null,
    val subtitleData: ZTextData? = null,
    override val id: String? = null,
    val clickActionData : ActionItemData? = null
) : BaseTrackingData(), UniversalRvData, BgColorHolder, RvItemHelper, ZTitleProvider, IdentifiableData {
    companion object
}
