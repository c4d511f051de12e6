/*
 * Snippet data for a section header with a title, a subtitle and an optional line colour, read by
 * Gson from title, subtitle and line_color. Title and subtitle are mutable constructor arguments
 * with no default, while lineColor defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.HeaderTitleSubtitleInterface
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class SectionHeaderType3(
    @Expose
    @SerializedName("title")
    override var title: TextData?,
    @Expose
    @SerializedName("subtitle")
    override var subtitle: TextData?,
    @Expose
    @SerializedName("line_color")
    var lineColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData, HeaderTitleSubtitleInterface
