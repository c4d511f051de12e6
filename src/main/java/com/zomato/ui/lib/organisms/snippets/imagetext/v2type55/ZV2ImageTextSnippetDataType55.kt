package com.zomato.ui.lib.organisms.snippets.imagetext.v2type55

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

/**
 * UI model of the v2 image-text type-55 snippet: the snippet's click action, and a bottom block
 * with its own click action.
 */
data class ZV2ImageTextSnippetDataType55(
    val clickAction: ActionItemData? = null,
    val bottomContainer: BottomContainer? = null,
) : BaseSnippetData(), UniversalRvData, RvItemHelper {

    /**
     * Bottom block of the snippet.
     */
    data class BottomContainer(
        val clickAction: ActionItemData? = null,
    ) : Serializable
}
