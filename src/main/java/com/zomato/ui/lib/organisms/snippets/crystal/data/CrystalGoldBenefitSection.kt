/*
 * Groups a Gold benefits block for Gson parsing: a background colour, a ViewPagerSnippetType1Data
 * payload and an optional button.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Data
import java.io.Serializable

/**
 * The property buttonData is read from the JSON key action_button, so the SerializedName must
 * match the server even if the property is renamed. All three fields default to null.
 */
data class CrystalGoldBenefitSection(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("benefits_data") val benefitsData: ViewPagerSnippetType1Data? = null,
    @Expose @SerializedName("action_button") val buttonData: ButtonData? = null
) : Serializable
