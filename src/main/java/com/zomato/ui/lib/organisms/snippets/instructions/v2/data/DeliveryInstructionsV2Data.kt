/*
 * Describes the delivery-instructions snippet shown in a universal recycler list. Gson reads the
 * header, icon, typed pills, bottom checkbox action, post body, expanded state and background
 * colour from JSON. The id, corner radii, bottom-button flag and curated flag have no JSON name
 * and are set in code.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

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

    @SerializedName("header_data")
    @Expose
    val headerData: AudioInstructionHeader? = null,

    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,

    @SerializedName("items")
    @Expose
    val items: List<DeliveryInstructionsPillData>? = null,

    @SerializedName("bottom_actions")
    @Expose
    val bottomActions: ImageTextCheckBox3Data? = null,

    @SerializedName("post_body")
    @Expose
    var deliveryInstructionPostParams: String? = null,

    @SerializedName("is_expanded")
    @Expose
    var isExpanded: Boolean? = null,

    var shouldShowBottomButton: Boolean = false,

    override var id: String? = null,

    var curatedValue: Boolean = true,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    override var topRadius: Float? = null,

    override var bottomRadius: Float? = null,

    ) : BaseSnippetData(), UniversalRvData, IdentifiableData, BgColorHolder
