/*
 * Describes how one toggle option looks and acts in one state: its text, its background and its
 * action items, all Serializable like the option that holds them.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bTextToggleSnippet

import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Either the bg_config key or the layout_config key fills bgConfig.
 */
data class TextToggleStateData(
    @Expose @SerializedName("text")
    val text: TextData? = null,
    @Expose @SerializedName(value = "bg_config", alternate = ["layout_config"])
    val bgConfig: BgConfig? = null,
    @Expose @SerializedName("actions")
    val actions: List<ActionItemData>? = null
) : Serializable
