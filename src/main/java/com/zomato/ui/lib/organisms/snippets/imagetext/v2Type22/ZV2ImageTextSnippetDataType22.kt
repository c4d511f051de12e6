package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.button.ToggleButtonData
import java.io.Serializable

/**
 * UI model of the v2 image-text type-22 snippet: an image with a top-left tag and a gradient over
 * it, a title, five subtitles (four with icons), a row of tags and a right toggle button.
 */
data class ZV2ImageTextSnippetDataType22(
    val imageData: ImageData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val subtitle4Data: ZTextData? = null,
    val subtitle5Data: ZTextData? = null,
    val subtitleIcon: IconData? = null,
    val subtitle2Icon: IconData? = null,
    val subtitle3Icon: IconData? = null,
    val subtitle5Icon: IconData? = null,
    val tagData: TagData? = null,
    val tags: List<TagData>? = null,
    val gradientColorData: GradientColorData? = null,
    val rightToggleButton: ToggleButtonData? = null,
    val marginLayoutConfig: LayoutConfigData? = null,
    val clickAction: ActionItemData? = null,
) : BaseSnippetData(), UniversalRvData, RvItemHelper, Serializable
