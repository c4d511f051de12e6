/*
 * Models one image-text snippet as Gson-mapped data, where each annotated property maps to a JSON
 * key. The snippet splits into a top container, a bottom container and an optional overlay
 * container, and the overlay carries its own bottom container. Each nested type implements
 * Serializable like the outer class, so the whole tree can go through Java serialization. Two
 * properties have no JSON key and are mutable, holding layout and display state next to the parsed
 * fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type74

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.TextDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.interfaces.ImagesProvider
import java.io.Serializable

/**
 * isScratchable is a nullable Boolean, so a missing key gives null rather than false, and callers
 * must handle all three states. overlayContainer is a var, so it can be replaced or cleared after
 * parsing. spanLayoutConfig and shouldShowBottomContainer carry no SerializedName, and in the
 * Kotlin constructor shouldShowBottomContainer defaults to false.
 */
data class V2ImageTextSnippetDataType74(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("is_scratchable")
    @Expose
    val isScratchable: Boolean? = null,
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainerData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainerData? = null,
    @SerializedName("overlay_container")
    @Expose
    var overlayContainer: OverlayContainerData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    var shouldShowBottomContainer: Boolean = false
) : InteractiveBaseSnippetData(), Serializable, UniversalRvData, RvItemHelper, SpanLayoutConfigOwner, IdentifiableData {

    /**
     * Holds the top section content. Its text and image list are exposed through TextDataProvider
     * and ImagesProvider, so shared helpers can read them without knowing this type. The
     * separator, corner image and tag are read directly from the fields.
     */
    data class TopContainerData(
        @SerializedName("images")
        @Expose
        override val images: List<ImageData>? = null,
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        override val subtitleData: TextData? = null,
        @SerializedName("subtitle2")
        @Expose
        override val subtitle2Data: TextData? = null,
        @SerializedName("bottom_separator")
        @Expose
        val bottomSeparator: SnippetConfigSeparator? = null,
        @SerializedName("top_start_image")
        @Expose
        val topStartImage: ImageData? = null,
        @SerializedName("tag")
        @Expose
        val tagData: TagData? = null
    ) : Serializable, TextDataProvider, ImagesProvider

    /**
     * Used both as the snippet's bottom container and inside OverlayContainerData. bgColor is a
     * var with no default, so Kotlin callers must pass it explicitly. As the BgColorHolder
     * property, it can also be overwritten after construction.
     */
    data class BottomContainerData(
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        override val subtitleData: TextData? = null,
        @SerializedName("subtitle2")
        @Expose
        override val subtitle2Data: TextData? = null,
        @SerializedName("bg_color")
        @Expose
        override var bgColor: ColorData?
    ) : Serializable, TextDataProvider, BgColorHolder

    /**
     * Holds the overlay layer data: an image, a separate bottom container and a nullable
     * showShimmer flag. Because showShimmer is nullable, an absent key stays null instead of
     * becoming an explicit false.
     */
    data class OverlayContainerData(
        @SerializedName("image")
        @Expose
        override val imageData: ImageData? = null,
        @SerializedName("bottom_container")
        @Expose
        val bottomContainer: BottomContainerData? = null,
        @SerializedName("show_shimmer")
        @Expose
        val showShimmer: Boolean? = null
    ) : Serializable, HasBgColor
}
