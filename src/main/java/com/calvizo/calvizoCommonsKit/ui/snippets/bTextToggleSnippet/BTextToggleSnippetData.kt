/*
 * Describes a toggle snippet that Gson decodes from JSON. It holds an optional title, two options
 * that each carry their own selected and unselected looks, a background for the toggle itself and
 * a background for the whole snippet.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet

import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.calvizo.calvizoCommonsKit.ui.ParentAware
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Either the bg_config key or the layout_config key fills bgConfig. The view sets up the toggle
 * only when both options are present.
 */
data class BTextToggleSnippetData(
    @Expose @SerializedName("title")
    val title: TextData? = null,
    @Expose @SerializedName("first_option")
    val firstOption: TextToggleOptionData? = null,
    @Expose @SerializedName("second_option")
    val secondOption: TextToggleOptionData? = null,
    @Expose @SerializedName("toggle_layout_config")
    val toggleBgConfig: BgConfig? = null,
    @Expose @SerializedName(value = "bg_config", alternate = ["layout_config"])
    val bgConfig: BgConfig? = null,
    @Expose @SerializedName("is_parent")
    override var isParent: Boolean? = null
) : BaseSnippetData(), UniversalRvData, ParentAware
