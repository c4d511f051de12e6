/*
 * Describes a three-part list snippet as Gson-mapped data: a left container with an image,
 * background, corner radius and border, a middle container with a title, three subtitles, a bottom
 * tag and a bottom button, and a right container with a tag. Every field is nullable and defaults
 * to null, so any JSON key the payload leaves out stays null. The two click action fields override
 * those declared by the interactive snippet base class.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use. Each nested container is Serializable as well, because Java serialization of this
 * object walks into those fields.
 */
data class V4ImageTextSnippetDataType15(
    @SerializedName("left_container")
    @Expose
    val leftContainer: Type15LeftContainer? = null,

    @SerializedName("middle_container")
    @Expose
    val middleContainer: Type15MiddleContainer? = null,

    @SerializedName("right_container")
    @Expose
    val rightContainer: Type15RightContainer? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), Serializable, UniversalRvData, RvItemHelper {

    /**
     * cornerRadius and border stay null unless the payload sends corner_radius or border_data.
     */
    data class Type15LeftContainer(
        @SerializedName("image")
        @Expose
        val image: ImageData? = null,

        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,

        @SerializedName("corner_radius")
        @Expose
        val cornerRadius: Float? = null,

        @SerializedName("border_data")
        @Expose
        val border: BorderData? = null
    ) : Serializable


    /**
     * This type is read from the border_data key. width and colorData are set independently, so
     * either one can be null while the other has a value.
     */
    data class BorderData(
        @SerializedName("width")
        @Expose
        val width : Float? = null,

        @SerializedName("color")
        @Expose
        val colorData : ColorData? = null

    ) :Serializable


    /**
     * The property names end in Data, but the JSON keys are title and subtitle1 to subtitle3.
     * Renaming a property therefore leaves the mapping unchanged, while editing a SerializedName
     * changes it.
     */
    data class Type15MiddleContainer(
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,

        @SerializedName("subtitle1")
        @Expose
        val subtitle1Data: TextData? = null,

        @SerializedName("subtitle2")
        @Expose
        val subtitle2Data: TextData? = null,

        @SerializedName("subtitle3")
        @Expose
        val subtitle3Data: TextData? = null,

        @SerializedName("bottom_tag")
        @Expose
        val bottomTag: TagData? = null,

        @SerializedName("bottom_button")
        @Expose
        val bottomButton: ButtonData? = null
    ) : Serializable

    data class Type15RightContainer(
        @SerializedName("right_tag")
        @Expose
        val rightTag: TagData? = null
    ) : Serializable
}
