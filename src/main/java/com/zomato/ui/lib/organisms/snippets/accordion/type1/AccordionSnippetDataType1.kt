package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Gson model for the accordion snippet type 1: a header (image, title, subtitle), a timeline body
 * that expands and collapses, and a footer line. isExpanded is the open state; null hides the
 * expand icon.
 */
data class AccordionSnippetDataType1(
    @SerializedName("header") @Expose val header: Header? = null,
    @SerializedName("content") @Expose val content: AccordionType1Content? = null,
    @SerializedName("footer") @Expose val footer: FooterContainer? = null,
    @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = null,
    @SerializedName("should_hide_shadow") @Expose val shouldHideShadow: Boolean? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
) : BaseSnippetData(), UniversalRvData, Serializable, SpacingConfigurationHolder
