/*
 * Describes an accordion footer: a description, an optional nested FooterContainer and margin
 * settings, each mapped from its JSON key by Gson.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.MarginConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The collapse flag is a nullable Boolean, so a missing key, true and false are three distinct
 * states.
 */
data class FooterType2(
    @SerializedName("description") @Expose val description: TextData? = null,
    @SerializedName("footer_container") @Expose val footerContainer: FooterContainer? = null,
    @SerializedName("should_not_collapse_footer_container") @Expose val shouldNotCollapseFooterContainer: Boolean? = null,
    @SerializedName("footer_margin_config_data") @Expose val footerMarginConfigData: MarginConfigData? = null
): Serializable
