/*
 * Holds a titled list of reward card snippets and an optional snippet config, parsed by Gson;
 * unlike the other widget data classes here, it is neither a data class nor Serializable.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet.RewardCardSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfig

/**
 * freebieSnippetList and title have no defaults, so there is no no-argument constructor. Gson
 * therefore allocates instances without running this constructor, and any missing keys stay null.
 */
class BType286Data(
    @SerializedName("freebie_snippet_list")
    @Expose
    val freebieSnippetList: List<RewardCardSnippetData>?,

    @SerializedName("snippet_config")
    @Expose
    val snippetConfig: SnippetConfig? = null,

    @SerializedName("title")
    @Expose
    val title: TextData?

) : BaseWidgetData()
