/*
 * A switch-style radio snippet holds an id, its list of SwitchItem options, a flag for hiding the
 * cross, and background and border colors, and supplies id and items to RadioSnippetDataProvider.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.lib.data.checkbox.RadioSnippetDataProvider
import java.io.Serializable

/**
 * Every field is a nullable val, so a key missing from the JSON leaves that field null.
 */
data class SwitchRadioSnippetData(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("items") override val items: List<SwitchItem>? = null,
    @Expose @SerializedName("should_hide_cross") val shouldHideCross: Boolean? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
) : Serializable, RadioSnippetDataProvider
