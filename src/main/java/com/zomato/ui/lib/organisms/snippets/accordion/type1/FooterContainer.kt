/*
 * Holds the footer container fields of a type-1 accordion snippet, read from JSON by Gson. Each
 * property takes its JSON key from @SerializedName, and @Expose keeps it when Gson is set to parse
 * only exposed fields.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * value null. The radius is a plain Int with no unit stated here.
 */
data class FooterContainer(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("subtitle1_margin_config_data") @Expose val subtitle1MarginConfigData: MarginConfigData? = null,
    @SerializedName("footer_container_radius") @Expose val footerContainerRadius: Int? = null,
    @SerializedName("footer_container_border_color") @Expose val footerContainerBorderColor: ColorData? = null,
    @SerializedName("right_cta") @Expose val rightCta: ActionItemData? = null
): Serializable
