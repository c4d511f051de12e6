/*
 * Holds one snippet's content as parsed from JSON: title and subtitle text, a background image, a
 * top image, an optional gradient, a main click action and secondary click actions.
 * ZV2ImageTextSnippetType43 reads every field except secondaryClickActions, and the renderer is
 * tied to this class through its class object.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type43

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

/**
 * Every property is nullable with a null default, so a key missing from the JSON stays null; keys
 * come from SerializedName rather than the Kotlin names, so "image" fills topImageData.
 */
data class V2ImageTextSnippetDataType43(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("bg_image") @Expose val bgImageData: ImageData? = null,
    @SerializedName("image") @Expose val topImageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_gradient") @Expose val bgGradientData: GradientColorData? = null
) : InteractiveBaseSnippetData(), HasClickAction, Serializable, UniversalRvData, RvItemHelper
