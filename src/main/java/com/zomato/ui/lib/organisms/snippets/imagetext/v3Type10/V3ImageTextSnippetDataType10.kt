/*
 * Holds the Gson-parsed model for the type 10 image-text snippet: a video-backed left container, a
 * background-layout right container, and the colour, gradient and corner settings for the card.
 * Each field maps to the JSON key named in its SerializedName and defaults to null, so a missing
 * key leaves it unset. Being Serializable and implementing the recycler and holder interfaces lets
 * one object be passed around and bound as a list item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import java.io.Serializable

/**
 * bgColor and cornerRadius override inherited members. They and stackColor are var, so they can be
 * changed after parsing, while the other fields stay fixed.
 */
data class V3ImageTextSnippetDataType10(
    @SerializedName("left_container") @Expose val leftContainer: VideoSnippetDataType4? = null,
    @SerializedName("right_container") @Expose val rightContainerData: BGLayoutType4Data? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("stack_color") @Expose var stackColor: ColorData? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
    @SerializedName("corner_radius") @Expose override var cornerRadius: Int? = null

): BaseSnippetData(),
    RvItemHelper,
    Serializable,
    UniversalRvData,
    BgColorHolder,
    ActionDataHolder,
    LifecycleStateListenerData {

}
