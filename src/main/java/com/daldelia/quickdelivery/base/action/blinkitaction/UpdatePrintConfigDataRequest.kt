/*
 * Bundles optional print settings into one Gson-mapped, Serializable request. As a data class it
 * gets value equality and copy(), so a changed request can be derived from an existing one.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.CropProps
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PriceConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * printConfig and printConfigList are independent fields, so either or both may be set.
 * rotationDegree and copies are plain Ints with no range check.
 */
data class UpdatePrintConfigDataRequest(
    @Expose @SerializedName("print_config") val printConfig: PrintConfig? = null,
    @Expose @SerializedName("copies") val copies: Int? = null,
    @Expose @SerializedName("crop_props") val cropProps: CropProps? = null,
    @Expose @SerializedName("choice_type") val choiceType: String? = null,
    @Expose @SerializedName("price_config") val priceConfig: PriceConfig? = null,
    @Expose @SerializedName("rotation_degree") val rotationDegree: Int? = null,
    @Expose @SerializedName("print_config_list") val printConfigList: List<PrintConfig>? = null,
    @Expose @SerializedName("ai_enhancement_enabled") val aiEnhancementEnabled: Boolean? = null,
    @Expose @SerializedName("selected_bg_option") val selectedBgOption: String? = null
) : Serializable {

    /**
     * Has no backing field, so Gson leaves this constant out of the request body.
     */
    val type: String get() = "update_print_config"
}
