/*
 * Models the v4 delivery-instructions snippet, which Gson fills from the header_data, items,
 * post_body, bg_color and border_color keys. The id, topRadius and bottomRadius override inherited
 * members and carry no @Expose, so they keep local values.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.AudioInstructionHeader
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsPillData

/**
 * Every parameter has a default, so missing JSON keys leave the header, items, post body and
 * colors null, shouldShowBottomButton false and curatedValue true; as a data class, equals and
 * copy cover all ten properties.
 */
data class InstructionsV4Data(
    @Expose @SerializedName("header_data") val headerData: AudioInstructionHeader? = null,
    @Expose @SerializedName("items") val items: List<DeliveryInstructionsPillData>? = null,
    @Expose @SerializedName("post_body") var deliveryInstructionPostParams: String? = null,
    var shouldShowBottomButton: Boolean = false,
    override var id: String? = null,
    var curatedValue: Boolean = true,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null
) : BaseSnippetData(), UniversalRvData, IdentifiableData
