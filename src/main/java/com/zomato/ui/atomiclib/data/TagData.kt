/*
 * A Gson-mapped tag whose text, colours, size, image and corners sit in the constructor, while the
 * members its interfaces require live in the body. The corner radius comes in as a plain parameter
 * and reaches its overriding property through the init block. A companion invoke builds tags from
 * alias argument names.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.interfaces.TagDataProvider
import java.io.Serializable

/**
 * tagColor is the only constructor property without Gson annotations, and cornerRadius is not a
 * property at all, only a value handed to the init block.
 */
open class TagData(
    @SerializedName("title") @Expose var tagText: TextData? = null,
    @SerializedName("subtitle") @Expose var subtitle: TextData? = null,
    @SerializedName("bg_color") @Expose var tagColorData: ColorData? = null,
    @SerializedName("border_color") @Expose var borderColor: ColorData? = null,
    var tagColor: String? = null,
    @SerializedName(value = "size", alternate = ["type"]) @Expose var tagSize: String? = null,
    @SerializedName("gradient") @Expose var gradientColorData: GradientColorData? = null,
    @SerializedName("shimmer") @Expose var shimmerData: ShimmerData? = null,
    @SerializedName("alignment") @Expose var alignment: String? = null,
    @SerializedName("image") @Expose var image: ImageData? = null,
    cornerRadius: Int? = null,
    @SerializedName("corner_config") @Expose var cornerConfig: CornerConfig? = null
) : BaseTrackingData(), UniversalRvData, Serializable, AccessibleItem, ActionDataHolder, IdentifiableData, RvItemHelper, SecondaryActionsProvider, TagDataProvider {

    @SerializedName("transparency") @Expose var transparency: Double? = 0.0
    @SerializedName("id") @Expose override val id: String? = null
    @SerializedName("border_data") @Expose override var border: Border? = null
    @SerializedName("click_action") @Expose override var clickAction: ActionItemData? = null
    /**
     * This is declared before the init block, so its null initializer runs first and the init
     * assignment then keeps the constructor's value. If it were moved below init, the declaration
     * would reset it to null.
     */
    @SerializedName("corner_radius") @Expose override var cornerRadius: Int? = null

    init {
        this.cornerRadius = cornerRadius
    }

    @SerializedName("shadow_color") @Expose var shadowColor: ColorData? = null
    /**
     * Nested animation settings, read from the "animation" object as TagAnimationData.
     */
    @SerializedName("animation") @Expose var tagAnimationData: TagAnimationData? = null
    @SerializedName("secondary_click_actions") @Expose override var secondaryClickActions: List<ActionItemData>? = null
    var shouldUnderline: Boolean? = false

    /**
     * When two aliases are both passed, the earlier one wins: textData over text, and iconData
     * over iconImage over imageData. For example, passing only text gives tagText = text. Every
     * other field keeps the primary constructor's default.
     */
    companion object {

        /**
         * A tag built with the names some callers use: its text ([textData] or [text], kept as
         * tagText), its icon image ([iconData], [iconImage] or [imageData], kept as image), and its
         * background and border colours ([bgColor], [borderColor]).
         */
        operator fun invoke(
            textData: TextData? = null,
            iconData: ImageData? = null,
            text: TextData? = null,
            iconImage: ImageData? = null,
            imageData: ImageData? = null,
            bgColor: ColorData? = null,
            borderColor: ColorData? = null
        ): TagData = TagData(
            tagText = textData ?: text,
            tagColorData = bgColor,
            borderColor = borderColor,
            image = iconData ?: iconImage ?: imageData
        )
    }
}
