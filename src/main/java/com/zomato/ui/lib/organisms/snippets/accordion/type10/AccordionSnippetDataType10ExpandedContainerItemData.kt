/*
 * Holds one row of an expanded accordion container, read from JSON by Gson: a title, an optional
 * right-hand title, a bottom separator, a click action, a tooltip container and a padding flag.
 * Every field is nullable and defaults to null, so a key absent from the JSON leaves its field
 * null.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipContainerData
import java.io.Serializable

/**
 * titleData overrides a member of one of the supertypes, so renaming that property affects the
 * supertype contract, while the serialized key stays "title".
 */
data class AccordionSnippetDataType10ExpandedContainerItemData(
    @SerializedName("should_remove_padding") @Expose val shouldRemovePadding: Boolean? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("right_title") @Expose val rightTitleData: TextData? = null,
    @SerializedName("bottom_separator") @Expose val separatorData: SnippetConfigSeparator? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("tool_tip_container") @Expose val tooltipContainerData: TooltipContainerData? = null
) : BaseTrackingData(), Serializable, HasRightImage
