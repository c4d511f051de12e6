/*
 * Holds the server-sent configuration for a group of chips: the chip items, a shared pill
 * background, layout, size and row limits, scroll, alignment and divider settings. Gson fills the
 * fields through their @SerializedName keys. Spacing and span layout settings carry no Gson
 * annotations, so they stay null unless passed in code. The implemented holder interfaces let
 * generic recycler-view code read spacing, background colour and span layout without knowing this
 * type.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeChipGroupSnippet

import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipBackgroundData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeChipSnippet.ChipSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and keys missing from
 * the JSON keep their defaults; for example, no is_scrollable key leaves isScrollable false.
 * Items, isScrollable and bgColor are var, so they can be replaced after parsing.
 */
data class ChipGroupSnippetData(

    @SerializedName("items") @Expose var items: List<ChipSnippetData>? = null,

    override val spacingConfiguration: SpacingConfiguration? = null,

    @SerializedName("pill_background_data") @Expose
    val chipBackgroundData: ChipBackgroundData? = null,

    @SerializedName("layout_config") @Expose val layoutConfigData: LayoutConfig? = null,

    @SerializedName("db_identifier_key") @Expose val dbIdentifierKey: String? = null,
    @SerializedName("max_size") @Expose val maxSize: Int? = null,
    @SerializedName("spacing") @Expose val spacing: String? = null,
    @SerializedName("max_rows") @Expose val maxRows: Int? = null,
    @SerializedName("is_scrollable") @Expose var isScrollable: Boolean = false,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("justify_content") @Expose val justifyContent: Int? = null,
    @SerializedName("align_items") @Expose val alignItems: Int? = null,
    @SerializedName("divider_height") @Expose val dividerHeight: Int? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

) : BaseSnippetData(), Serializable, UniversalRvData, SpacingConfigurationHolder,
    BgColorHolder, SpanLayoutConfigOwner
