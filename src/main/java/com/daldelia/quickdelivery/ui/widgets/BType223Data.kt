/*
 * Holds the data for one widget: texts, a tag, a button, file constraints, media, assets,
 * properties, click actions, a border and a list of states. Gson fills each field from the JSON
 * key named in its @SerializedName. @Expose keeps a field included when Gson is set to skip fields
 * without it. The class extends BaseWidgetData and is Serializable, as are the nested ButtonData
 * and ActionData, so instances can also go through Java serialization.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.product.Asset
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.FileConstraints
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.Property
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * Every field is nullable. Fields with a null default can be left out when building an instance in
 * Kotlin, but title, button, fileConstraints, bottomText and secondaryClickActions must be passed,
 * even if only as null. The tag property is read from the key tag_object, not tag.
 */
data class BType223Data(
    @SerializedName("title")
    @Expose
    val title: TextData?,

    @SerializedName("tag_object")
    @Expose
    val tag: TagData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("button")
    @Expose
    val button: ButtonData?,

    @SerializedName("file_constraints")
    @Expose
    val fileConstraints: FileConstraints?,

    @SerializedName("bottom_text")
    @Expose
    val bottomText: TextData?,

    @SerializedName("bottom_image")
    @Expose
    val bottomImage: ImageData? = null,

    @SerializedName("media")
    @Expose
    val media: Media? = null,

    @SerializedName("top_tag_label")
    @Expose
    val topTagLabel: TextData? = null,

    @SerializedName("assets")
    @Expose
    val assets: List<Asset>? = null,

    @SerializedName("properties")
    @Expose
    val properties: List<Property>? = null,

    @SerializedName("top_overlay_text")
    @Expose
    val topOverlayText: TextData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    val secondaryClickActions: List<ActionItemData>?,

    @SerializedName("border")
    @Expose
    val border: Border? = null,

    @SerializedName("states")
    @Expose
    val states: List<String>? = null

) : BaseWidgetData(), Serializable {

    /**
     * Read from the nested button object. Because isEnabled is Boolean?, a missing is_enabled key
     * leaves null, which stays distinct from false.
     */
    data class ButtonData(
        @SerializedName("text")
        @Expose
        val text: String?,

        @SerializedName("bg_color")
        @Expose
        val bgColor: String?,

        @SerializedName("action")
        @Expose
        val action: ActionData?,

        @SerializedName("is_enabled")
        @Expose
        val isEnabled: Boolean?
    ): Serializable {

        /**
         * ActionData implements Serializable, so a ButtonData whose action is non-null can be
         * serialized with Java serialization.
         */
        data class ActionData(
            @SerializedName("type")
            @Expose
            val type: String?
        ): Serializable

    }
}
