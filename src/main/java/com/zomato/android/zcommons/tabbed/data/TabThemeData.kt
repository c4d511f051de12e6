/*
 * Groups four optional tab colours: background, selected text, unselected text and indicator. Each
 * maps from its snake_case JSON key and stays null when that key is absent.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class TabThemeData(
    @field:Expose @field:SerializedName("bg_color") val tabBackgroundColor: ColorData? = null,
    @field:Expose
    @field:SerializedName("selected_text_color") val selectedTabTextColor: ColorData? = null,
    @field:Expose
    @field:SerializedName("unselected_text_color") val unselectedTabTextColor: ColorData? = null,
    @field:Expose
    @field:SerializedName("indicator_color") val tabIndicatorColor: ColorData? = null,
) :
    Serializable
