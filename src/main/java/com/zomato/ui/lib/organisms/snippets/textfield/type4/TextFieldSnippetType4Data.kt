/*
 * Describes one text-field snippet row. Gson fills the annotated fields (title, placeholder,
 * background colour, minimum length and identifier) from JSON. The text, spacing and layout
 * settings have no serialized name and are set in code. The bound view writes what the user types
 * into the mutable text field, so this object holds the current entry and it can be read back from
 * here.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * As a data class, equals and hashCode include the mutable text and bgColor, so typing changes how
 * two items compare.
 */
data class TextFieldSnippetType4Data (
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("placeholder")
    val placeholder: TextData? = null,

    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,

    @Expose
    @SerializedName("min_char_limit")
    val minCharLimit: Int? = null,

    override var spacingConfiguration: SpacingConfiguration? = null,
    var text: String? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),

    @Expose
    @SerializedName("identifier")
    override val id: String? = null
) : UniversalRvData, SpacingConfigurationHolder, IdentifiableData
