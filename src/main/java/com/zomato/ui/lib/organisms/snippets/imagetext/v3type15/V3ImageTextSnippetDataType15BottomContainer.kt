/*
 * Models the lower section of the snippet: a title, a subtitle, optional rating entries and an
 * optional separator above them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * The JSON key top_separator fills bottomTopSeparator. Every property is a read-only val, and a
 * missing key leaves that property null, so renderers must handle an absent or empty rating list.
 */
data class V3ImageTextSnippetDataType15BottomContainer(
    @SerializedName("title") @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("rating_snippets") @Expose
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("top_separator") @Expose
    val bottomTopSeparator: SnippetConfigSeparator? = null
) : Serializable, HasClickAction
