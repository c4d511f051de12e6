/*
 * Holds the edit and print settings for one uploaded photo as a value that Gson can map and Java
 * can serialize. It covers crop, rotation, scale, one or several print configurations, pricing and
 * option flags, each bound to a snake_case JSON key through SerializedName.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and defaults to null except printType, which defaults to 1.
 * priceConfig is the only var, so the pricing can be replaced after the rest of the settings are
 * fixed.
 */
data class PhotoPrintConfig(
    @SerializedName("crop_props")
    @Expose
    val cropProps: CropProps? = null,
    @SerializedName("rotation_degree")
    @Expose
    val rotationDegree: Int? = null,
    @SerializedName("scale_factor")
    @Expose
    val scaleFactor: Double? = null,
    @SerializedName("print_config")
    @Expose
    val printConfig: PrintConfig? = null,
    @SerializedName("print_config_list")
    @Expose
    val printConfigList : List<PrintConfig>? = null,
    @SerializedName("price_config")
    @Expose
    var priceConfig : PriceConfig? = null,
    @SerializedName("choice_type")
    @Expose
    val choiceType : String? = null,
    @SerializedName("print_type")
    @Expose
    val printType : Int? = 1,
    @SerializedName("proceed_with_edit")
    @Expose
    val proceedWithEdit : Boolean? = null,
    @SerializedName("ai_enhancement_enabled")
    @Expose
    val aiEnhancementEnabled : Boolean? = null,
    @SerializedName("selected_bg_option")
    @Expose
    val selectedBgOption : String? = null
) : Serializable
