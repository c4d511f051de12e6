package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22

/**
 * Gson model for the multiline text snippet type 9: an optional top snippet on its own rounded
 * background, a list of image-text rows and a bottom button. shouldRemoveSnippetBg drops the
 * card background.
 */
data class MultilineTextSnippetDataType9(
    @Expose @SerializedName("top_container") val topContainer: V3ImageTextSnippetDataType22? = null,
    @Expose @SerializedName("items") val items: List<V3ImageTextSnippetDataType22>? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: MultilineTextSnippetType9BottomContainer? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("should_remove_snippet_bg") val shouldRemoveSnippetBg: Boolean? = null,
) : BaseSnippetData(), UniversalRvData
