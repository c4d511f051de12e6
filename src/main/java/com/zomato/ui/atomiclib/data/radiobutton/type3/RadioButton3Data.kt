/*
 * Holds the data for one selectable radio-button item, binding each constructor property to the
 * JSON key named in its @SerializedName, with @Expose marking it for exposed-only serialization.
 * The holder interfaces it implements let shared snippet and list code reach its id, click
 * actions, background color, image, payload and post body through common types. Equality, hashing
 * and printing are written out by hand over the same seventeen properties, in one fixed order.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasImageData
import com.zomato.ui.atomiclib.data.interfaces.HasPayload
import com.zomato.ui.atomiclib.data.interfaces.PostBodyHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * isDefaultSelected, selectedBorderColor, postBody, bgColor and elevation are var and feed equals
 * and hashCode. Changing one after the object is stored as a key in a hash-based collection
 * changes its hash, so lookups for it can then miss.
 */
data class RadioButton3Data(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("tag")
    override val tagData: TagData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("default_selected")
    var isDefaultSelected: Boolean? = null,
    @Expose
    @SerializedName("selected_border_color")
    var selectedBorderColor: ColorData? = null,
    @Expose
    @SerializedName("post_body")
    override var postBody: String? = null,
    @Expose
    @SerializedName("right_title")
    val rightTitle: TextData? = null,
    @Expose
    @SerializedName("icon_color")
    val iconColor: ColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData?>? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("bottom_right_title")
    val bottomRightTitle: TextData? = null,
    @Expose
    @SerializedName("elevation")
    var elevation: Float? = null,
    @SerializedName("payload")
    @Expose
    override val payload: ActionItemData? = null
) : InteractiveBaseSnippetData(), IdentifiableData, HasClickAction, HasBgColor, RvItemHelper,
    UniversalRvData, BgColorHolder, HasPayload, HasImageData, PostBodyHolder {
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: the same instance is equal without checking any field.
        if (this === other) return true
        // A data class is final, so this passes only for RadioButton3Data instances, and a smart
        // cast makes other's properties readable below.
        if (other !is RadioButton3Data) return false

        // Each property is compared with Kotlin ==, which treats two nulls as equal and otherwise
        // delegates to the left value's equals. The first mismatch returns false at once.
        if (id != other.id) return false
        if (titleData != other.titleData) return false
        if (tagData != other.tagData) return false
        if (subtitleData != other.subtitleData) return false
        if (buttonData != other.buttonData) return false
        if (imageData != other.imageData) return false
        if (isDefaultSelected != other.isDefaultSelected) return false
        if (selectedBorderColor != other.selectedBorderColor) return false
        if (postBody != other.postBody) return false
        if (rightTitle != other.rightTitle) return false
        if (iconColor != other.iconColor) return false
        if (clickAction != other.clickAction) return false
        // List equality is element by element in order, so the same actions in a different order,
        // or with a null entry in another place, make the items unequal.
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (bgColor != other.bgColor) return false
        if (bottomRightTitle != other.bottomRightTitle) return false
        // Elevation is compared by its bits through toBits() instead of numeric ==.
        // As a result NaN matches NaN, but 0.0f and -0.0f count as different, in step with
        // Float.hashCode below.
        if (elevation?.toBits() != other.elevation?.toBits()) return false
        // These overrides replace the ones a data class would generate, so a property added to the
        // constructor is ignored here, in hashCode and in toString unless it is added to all three
        // by hand.
        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next hash, with null adding 0.
        // If only payload is set, the result is its hash. If only id is set with hash h, it is h
        // times 31 to the sixteenth power, wrapped to Int.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (buttonData?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (isDefaultSelected?.hashCode() ?: 0)
        result = 31 * result + (selectedBorderColor?.hashCode() ?: 0)
        result = 31 * result + (postBody?.hashCode() ?: 0)
        result = 31 * result + (rightTitle?.hashCode() ?: 0)
        result = 31 * result + (iconColor?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (bottomRightTitle?.hashCode() ?: 0)
        // Float.hashCode is derived from the float's bit pattern, which keeps it consistent with
        // the toBits() comparison in equals.
        result = 31 * result + (elevation?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints every property as name=value in declaration order. Null prints as "null", nested
        // objects use their own toString, and postBody appears in full.
        return "RadioButton3Data(" +
                "id=$id, " +
                "titleData=$titleData, " +
                "tagData=$tagData, " +
                "subtitleData=$subtitleData, " +
                "buttonData=$buttonData, " +
                "imageData=$imageData, " +
                "isDefaultSelected=$isDefaultSelected, " +
                "selectedBorderColor=$selectedBorderColor, " +
                "postBody=$postBody, " +
                "rightTitle=$rightTitle, " +
                "iconColor=$iconColor, " +
                "clickAction=$clickAction, " +
                "secondaryClickActions=$secondaryClickActions, " +
                "bgColor=$bgColor, " +
                "bottomRightTitle=$bottomRightTitle, " +
                "elevation=$elevation, " +
                "payload=$payload)"
    }
}
