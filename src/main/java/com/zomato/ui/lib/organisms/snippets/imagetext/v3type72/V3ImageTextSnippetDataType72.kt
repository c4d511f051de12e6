/*
 * Holds the deserialized data for a snippet made of up to two stacked type-14 image-text blocks,
 * an optional tag under them and an optional background gradient. Every field defaults to null, so
 * a payload that lacks any key still deserializes, and the view hides the part that is missing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type72

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14

/**
 * gradientColorData is a var that overrides a member inherited from one of the listed supertypes,
 * and it is read from the bg_gradient key.
 */
data class V3ImageTextSnippetDataType72(
    @Expose @SerializedName("top_container") val topContainer: ImageTextSnippetDataType14? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: ImageTextSnippetDataType14? = null,
    @Expose @SerializedName("bottom_tag") val bottomTag: TagData? = null,
    @Expose @SerializedName("bg_gradient") override var gradientColorData : GradientColorData? = null
) : BaseSnippetData(), UniversalRvData, SnippetData, RvItemHelper
