/*
 * Describes one filter section as Gson reads it from JSON: a title, background colour, filter
 * items, a side panel, three buttons and a suffix icon. Every field is nullable and defaults to
 * null, so a key missing from the JSON leaves that field null.
 */
package com.zomato.android.zcommons.v2_filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Gson can use so these defaults apply. bgColor is a var, so it can be reassigned after parsing.
 */
data class SectionData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("filters") @Expose val filterItemList: List<FilterObject.FilterItem>? = null,
    @SerializedName("side_panel") @Expose val sidePanelData: V3FiltersSidePanelData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("back_button") @Expose val backButton: ButtonData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("suffix_icon") @Expose val suffixIcon: IconData? = null
) : Serializable, BgColorHolder
