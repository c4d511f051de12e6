/*
 * Holds the parsed content of one image-text snippet. Gson reads the title, two subtitles, rating,
 * image, top-left image, stepper, tag, click actions and inactive flag from their JSON keys.
 * maxContainerHeight has no serialized name, so it is set in code. The snippet view reads these
 * fields in setData and treats an Int.MIN_VALUE height as no override.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type21

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

/**
 * Every field is nullable with a null default, so the constructor accepts any subset of fields.
 * isInactive has three states, and the view treats only true as inactive, so null behaves like
 * false. maxContainerHeight is a var, so it can be changed after the object is created.
 */
data class V3ImageTextSnippetDataType21(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,

    @SerializedName("rating_snippet")
    @Expose
    val ratingData: RatingSnippetItemData? = null,

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("stepper")
    @Expose
    val stepper: StepperData? = null,

    @SerializedName("top_left_image")
    @Expose
    val topLeftImage: ImageData? = null,

    @SerializedName("tag")
    @Expose
    val itemTag: TagData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("is_inactive")
    @Expose
    val isInactive: Boolean? = null,

    var maxContainerHeight: Int = Int.MIN_VALUE
) : InteractiveBaseSnippetData(), Serializable, UniversalRvData, RvItemHelper, TextDataProvider
