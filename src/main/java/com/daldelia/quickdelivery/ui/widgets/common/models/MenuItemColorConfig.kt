/*
 * Holds the colour settings for a menu item, filled by Gson from JSON with snake_case keys.
 * Background, border and the text colours are plain ColorData values, while price, rating, stepper
 * and disabled tag each nest their own config object. Every property is nullable and defaults to
 * null, so a payload that omits a key still parses and leaves that colour null for the caller to
 * handle.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Keys do not always match property names: "price" fills priceColorConfig and "desc_text_color"
 * fills descriptionTextColor. Renaming a property leaves parsing unchanged, but editing a
 * SerializedName string changes which key is read.
 */
data class MenuItemColorConfig(
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("name_text_color")
    @Expose
    val nameTextColor: ColorData? = null,

    @SerializedName("subcategory_text_color")
    @Expose
    val subcategoryTextColor: ColorData? = null,

    @SerializedName("price")
    @Expose
    val priceColorConfig: PriceColorConfig? = null,

    @SerializedName("desc_text_color")
    @Expose
    val descriptionTextColor: ColorData? = null,

    @SerializedName("desc_tail_text_color")
    @Expose
    val descriptionTailTextColor: ColorData? = null,

    @SerializedName("rating")
    @Expose
    val ratingColorConfig: RatingColorConfig? = null,

    @SerializedName("stepper")
    @Expose
    val stepperColorConfig: StepperColorConfig? = null,

    @SerializedName("disabled_tag")
    @Expose
    val disabledTagColorConfig: DisabledTagColorConfig? = null
) : Serializable
