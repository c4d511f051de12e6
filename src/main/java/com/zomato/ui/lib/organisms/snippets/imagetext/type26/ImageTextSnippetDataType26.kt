/*
 * Holds the content of one image-and-text snippet as read from JSON: title and two subtitles,
 * image, right icon, tags, stepper, background colour, corner radius, overlay animation and click
 * actions. Gson fills each annotated property from the key named in its @SerializedName, and
 * several keys differ from the property name; for example "subtitle1" lands in subtitleData and
 * "right_icon" in iconData. Most properties override members of the implemented interfaces, so
 * shared snippet code can read them through those interfaces without knowing this type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type26

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.CornerOutlineProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

data class ImageTextSnippetDataType26(
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose override val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose override val subtitle2Data: TextData? = null,
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("right_icon") @Expose val iconData: IconData? = null,
    @SerializedName("tags") @Expose val tags: List<TagData>? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("overlay_animation") @Expose override var overlayAnimation: AnimationData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("corner_radius_data") @Expose override var cornerRadiusData: CornerRadiusData? = null,
    @SerializedName("stepper") @Expose val stepperData: StepperData? = null,
    override val metadata: Any? = null,
    override var quantity: Int = 0,
    override var hasInteracted: Boolean = false
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, SnippetContentData, SnippetInteractionListener, BgColorHolder,
    SpanLayoutConfigOwner, TextDataProvider, ActionDataProvider, IdentifiableData,
    CornerOutlineProvider
