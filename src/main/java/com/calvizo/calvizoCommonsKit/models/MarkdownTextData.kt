/*
 * Describes a markdown text element parsed from JSON by Gson: an optional prefix image, the text,
 * a background, markdown styling, an animation type and click actions. The two click action fields
 * override members of SecondaryActionsProvider, so code that takes that interface reads them
 * straight from this object.
 */
package com.calvizo.calvizoCommonsKit.models

import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import java.io.Serializable

/**
 * Every constructor parameter defaults to null, so Kotlin emits a no-argument constructor, and a
 * JSON object without a key still yields an instance with that field null.
 */
data class MarkdownTextData(
    @SerializedName("prefix_image")
    @Expose
    val prefixImage: ImageData? = null,
    @SerializedName("text_data")
    @Expose
    val textData: TextData? = null,
    @SerializedName("bg_config")
    @Expose
    val bgConfig: BgConfig? = null,
    @SerializedName("markdown_data")
    @Expose
    val markdownData:MarkdownData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("animation_type")
    @Expose
    val animationType: AnimationType? = null


    ) : Serializable, SecondaryActionsProvider, AccessibleItem{


}
