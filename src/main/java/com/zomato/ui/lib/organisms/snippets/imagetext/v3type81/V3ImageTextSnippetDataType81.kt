/*
 * Holds the data for one image-and-text snippet, read from JSON through Gson's serialized keys,
 * plus four fields (bgColor, cornerRadiusArray, layoutConfigData, shouldNotApplyContainerMargin)
 * that carry no key annotation. It takes part in list and card rendering through the interfaces it
 * implements. Equality and hashing are written by hand so the corner radius array is compared by
 * its contents, and both cover the same 21 constructor fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type81

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.SnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardBorderProvider
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDataInterface

/**
 * Several properties are var and every constructor property feeds hashCode, so changing one after
 * the object is placed in a hash-based set or map leaves it under a stale hash.
 */
data class V3ImageTextSnippetDataType81(

        @Expose
        @SerializedName("id")
        override val id: String?,
        @Expose
        @SerializedName("image")
        val imageData: ImageData? = null,
        @Expose
        @SerializedName("left_image")
        val leftImageData: ImageData? = null,
        @Expose
        @SerializedName("tag")
        val tagData: TagData? =null,
        @Expose
        @SerializedName("title")
        val titleData: TextData? = null,
        @Expose
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null,
        @Expose
        @SerializedName("border_color")
        var borderColor: ColorData?=null,
        @Expose
        @SerializedName("border_width")
        var borderWidth: Float?=null,
        @Expose
        @SerializedName("corner_radius")
        var cornerRadius: Float?=null,
        @Expose
        @SerializedName("snippet_bg_color")
        var snippetBGColor: ColorData?=null,
        @Expose
        @SerializedName("subtitle1")
        val subtitleData: TextData? = null,
        @Expose
        @SerializedName("bottom_button")
        val bottomButtonData: ButtonData? = null,
        @Expose
        @SerializedName("right_image")
        val rightImageData: ImageData? = null,
        @Expose
        @SerializedName("right_button")
        var rightButton: ButtonData?=null,
        @Expose
        @SerializedName("right_tag")
        val rightTag: TagData? =null,
        @Expose
        @SerializedName("right_toggle_button")
        override val rightToggleButton: ToggleButtonData?= null,
        @Expose
        @SerializedName("gradient")
        override var gradientColorData:GradientColorData?=null,
        override var bgColor: ColorData? = null,

        var cornerRadiusArray:FloatArray?=null,

        var layoutConfigData: LayoutConfigData? = null,
        var shouldNotApplyContainerMargin:Boolean?= null,


        ):BaseSnippetData(),
    IdentifiableData, RvItemHelper, UniversalRvData, BgColorHolder,
        ResCardData, ResCardBorderProvider ,SnippetData, ResCardDataInterface {
    // The key is ignored: any key, including null, yields rightToggleButton, so this snippet
    // offers at most one toggle.
    override fun getToggleButton(key: String?): ToggleButtonData? {
        return rightToggleButton
    }
    // Declared in the body, so it is left out of the data-class generated members and out of the
    // hand-written equals and hashCode; two items that differ only in this state compare equal.
    override var currentAnimationState: Int = 0

    // Overriding equals here stops the data class from generating one that would compare
    // cornerRadiusArray by reference; with this version, two separate arrays holding 8f, 8f, 0f,
    // 0f count as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The class is final as a data class, so this check matches only this exact type; any
        // other type, or null, falls to the false branch.
        if (other is V3ImageTextSnippetDataType81) {
            if (id != other.id) return false
            if (imageData != other.imageData) return false
            if (leftImageData != other.leftImageData) return false
            if (tagData != other.tagData) return false
            if (titleData!= other.titleData) return false
            if (clickAction != other.clickAction) return false
            if (borderColor != other.borderColor) return false
            if (borderWidth != other.borderWidth) return false
            if (cornerRadius != other.cornerRadius) return false
            if (snippetBGColor != other.snippetBGColor) return false
            if (subtitleData != other.subtitleData) return false
            if (bottomButtonData != other.bottomButtonData) return false
            if (rightImageData != other.rightImageData) return false
            if (rightButton != other.rightButton) return false
            if (rightTag != other.rightTag) return false
            if (rightToggleButton != other.rightToggleButton) return false
            if (gradientColorData != other.gradientColorData) return false
            if (bgColor != other.bgColor) return false
            // Array comparison by contents: two null arrays match, and a null array against a
            // non-null one does not.
            if (!cornerRadiusArray.contentEquals(other.cornerRadiusArray)) return false
            if (layoutConfigData != other.layoutConfigData) return false
            if (shouldNotApplyContainerMargin != other.shouldNotApplyContainerMargin) return false

            return true
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        // Each field folds in as result = 31 * result + hash, with a null field adding 0; for
        // example, a null id and an imageData hash of 5 give 31 * 0 + 5 = 5 after this step.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (leftImageData?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result= 31*result + (clickAction?.hashCode() ?:0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (borderWidth?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (snippetBGColor?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (bottomButtonData?.hashCode() ?: 0)
        result = 31 * result + (rightImageData?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (rightTag?.hashCode() ?: 0)
        result = 31 * result + (rightToggleButton?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        // contentHashCode keeps hashing consistent with the contentEquals check in equals, so
        // arrays that are equal by content produce the same contribution.
        result = 31 * result + (cornerRadiusArray?.contentHashCode() ?: 0)
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        result = 31 * result + (shouldNotApplyContainerMargin?.hashCode() ?: 0)

        // The running product may overflow and wrap within Int, which still yields a valid and
        // consistent hash.
        return result
    }

}
