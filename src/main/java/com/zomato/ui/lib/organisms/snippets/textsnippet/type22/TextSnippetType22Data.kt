/*
 * Holds the JSON-mapped content of a TextSnippetType22: title and subtitle text plus the tap
 * action, which the view passes to its interaction.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Only title, subtitle1 and click_action carry Gson keys; secondaryClickActions has no serialized
 * name or Expose annotation.
 */
data class TextSnippetType22Data(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), Serializable, UniversalRvData
