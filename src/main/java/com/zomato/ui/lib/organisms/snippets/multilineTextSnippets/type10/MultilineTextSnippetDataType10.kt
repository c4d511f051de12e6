/*
 * Holds the fields of a multiline text snippet that Gson reads from JSON. Each property is filled
 * from the key in its @SerializedName, and every property defaults to null, so a missing key
 * leaves that part unset. Title, subtitle, corner radius and click action override members of the
 * implemented interfaces. cornerRadius is a var, so it can be reassigned after parsing. Java
 * serialization of an instance succeeds only if the nested values it holds are serializable too.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

import java.io.Serializable

/**
 * Because this is a data class, equals, hashCode and copy use only the nine constructor
 * properties. State held by BaseSnippetData takes no part in them.
 */
data class MultilineTextSnippetDataType10(
    @SerializedName("header_top_image")
    @Expose
    val headerTopImage: ImageData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("middle_container")
    @Expose
    val middleContainer: MiddleContainer? = null,

    @SerializedName("bottom_tag")
    @Expose
    val bottomTag: TagData? = null,

    @SerializedName("bottom_tag2")
    @Expose
    val bottomTag2: TagData? = null,

    @SerializedName("bg_gradient")
    @Expose
    val bgGradient: GradientColorData? = null,

    @SerializedName("corner_radius")
    @Expose
    override var cornerRadius: Int? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null

) : BaseSnippetData(), Serializable, UniversalRvData, RvItemHelper, ActionDataHolder, AccessibleItem, HasClickAction
