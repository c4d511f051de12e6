/*
 * Holds the data for a type-38 image-text snippet, read from JSON through Gson's @SerializedName
 * and @Expose keys. It carries title, subtitle, image and click action through the base-snippet
 * overrides, plus an icon, an alignment string and a tooltip selection config.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type38

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ToolTipSelectionConfig
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

data class V3ImageTextSnippetDataType38(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("icon") @Expose val iconData: IconData? = null,
    @SerializedName("alignment") @Expose val alignment: String? = null,
    @SerializedName("selection_config") @Expose val selectionConfig: ToolTipSelectionConfig? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, SnippetContentData, RvItemHelper
