package com.zomato.ui.lib.organisms.snippets.imagetext.v3type60

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

/**
 * UI model of the v3 image-text type-60 card: a background image, images at the top and bottom
 * trailing corners, a styled title and two subtitles, vertical subtitles and a button. The card's
 * border comes from the inherited border; snippetHeight (pixels) is set on the client so that the
 * cards of one rail have the same height.
 */
data class ZV3ImageTextSnippetDataType60(
    val bgImage: ImageData? = null,
    val topTrailingImage: ImageData? = null,
    val bottomTrailingImage: ImageData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    val button: ButtonData? = null,
    val cornerRadius: Int? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper
