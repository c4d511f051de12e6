/*
 * Gson-mapped model for a snippet with a toggle switch and a container that holds separate on and
 * off contents. Fields with @SerializedName and @Expose map to the named JSON keys.
 * ContainerData.state, ContainerChildItems.itemWidth and ToggleSwitchData.isSelected have neither
 * annotation and are mutable var fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.headers.ImageTextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both parts are nullable and default to null, so a snippet may lack either the switch or the
 * container. The id overrides IdentifiableData.
 */
data class InteractiveSnippetDataType6(
    @SerializedName("switch_data")
    @Expose
    val switchData: ToggleSwitchData? = null,
    @SerializedName("container_data")
    @Expose
    val containerData: ContainerData? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null
) : BaseSnippetData(), UniversalRvData, IdentifiableData {

    /**
     * The on and off contents are independent nullable objects. The state field defaults to null,
     * not false.
     */
    data class ContainerData(
        @SerializedName("state_on")
        @Expose
        val stateOnData: ContainerChildItems? = null,
        @SerializedName("state_off")
        @Expose
        val stateOffData: ContainerChildItems? = null,
        var state: Boolean? = null
    ) : Serializable {
        /**
         * Content for one switch state. The border, background colour and both images are var, so
         * they can be replaced after parsing. The itemWidth field defaults to Int.MIN_VALUE, which
         * no real width can equal, so it marks a width that has not been set.
         */
        data class ContainerChildItems(
            @SerializedName("items")
            @Expose
            val items: List<ImageTextData>? = null,
            @SerializedName("title")
            @Expose
            val title: TextData? = null,
            @SerializedName("border_data")
            @Expose
            var border: Border? = null,
            @SerializedName("bg_color")
            @Expose
            var bgColor: ColorData? = null,
            @SerializedName("bg_image")
            @Expose
            var bgImage: ImageData? = null,
            @SerializedName("top_image")
            @Expose
            var topImage: ImageData? = null,
            @SerializedName("click_action")
            @Expose
            val clickAction: ActionItemData? = null,
            var itemWidth: Int = Int.MIN_VALUE
        ) : BaseTrackingData(), Serializable
    }

    /**
     * The isSelected field starts as false, unlike ContainerData.state, which starts as null.
     */
    data class ToggleSwitchData(
        @SerializedName("animation")
        @Expose
        val animationData: AnimationData? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,
        var isSelected: Boolean? = false
    ) : BaseTrackingData(), Serializable

}
