package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class that represents crop properties with choice.
 *
 * @property[cropProps] The crop properties.
 * @property[choiceType] The type of choice.
 * @property[rotationDegree] The rotation degree.
 */
data class CropPropsWithChoice(
    @SerializedName("crop_props") @Expose val cropProps: CropProps? = null,
    @SerializedName("choice_type") @Expose val choiceType: String? = null,
    @SerializedName("rotation_degree") @Expose val rotationDegree: Int? = null,
    @SerializedName("ai_enhancement_enabled") @Expose val aiEnhancementEnabled: Boolean? = null,
    @SerializedName("selected_bg_option") @Expose val selectedBgOption: String? = null
) : Serializable
