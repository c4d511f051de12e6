/*
 * Carries the content of a delivery-instructions snippet, read from JSON by Gson. It holds an
 * optional header, a right icon, a list of pill items, bottom actions and a post body string, plus
 * flags for expansion and for showing the bottom button. Through its interfaces it also serves as
 * a list item with an id, a background colour and top and bottom radii.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

data class DeliveryInstructionsV2Data(

    @Expose @SerializedName("header_data") val headerData: AudioInstructionHeader? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("items") val items: List<DeliveryInstructionsPillData>? = null,
    @Expose @SerializedName("bottom_actions") val bottomActions: ImageTextCheckBox3Data? = null,
    @Expose @SerializedName("post_body") var deliveryInstructionPostParams: String? = null,
    @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = null,
    @Expose @SerializedName("should_show_bottom_button") var shouldShowBottomButton: Boolean = false,

    override var id: String? = null,
    var curatedValue: Boolean = true,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null

) : BaseSnippetData(), UniversalRvData, IdentifiableData, BgColorHolder {

    /**
     * The JvmName avoids a clash with the isExpanded() getter and setExpanded() setter that the
     * isExpanded property already generates on the JVM.
     */
    @JvmName("isExpandedFun")
    fun isExpanded(): Boolean? {
        return isExpanded
    }

    /**
     * Passing null clears the flag back to unset.
     */
    @JvmName("setExpandedFun")
    fun setExpanded(isExpanded: Boolean?) {
        this.isExpanded = isExpanded
    }

}
