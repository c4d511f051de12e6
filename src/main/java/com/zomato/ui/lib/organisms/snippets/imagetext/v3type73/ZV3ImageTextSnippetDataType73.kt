package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * View model of the image-text snippet v3 type 73: a bubble (background and border colour) with
 * a title, a subtitle and a top-right icon, and an image that overlaps the bubble's top by
 * imageOverlapHeight. A tap on the icon runs actionItemData.
 */
data class ZV3ImageTextSnippetDataType73(
    val zTitleData: ZTextData? = null,
    val zSubtitle: ZTextData? = null,
    val imageData: ImageData? = null,
    val iconData: IconData? = null,
    val snippetBgColor: ColorData? = null,
    val borderColor: ColorData? = null,
    val imageOverlapHeight: Int? = null,
    val actionItemData: ActionItemData? = null,
) : BaseSnippetData(), UniversalRvData, RvItemHelper
