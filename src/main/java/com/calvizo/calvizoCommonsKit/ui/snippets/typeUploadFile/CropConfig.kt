/*
 * Holds an optional crop rectangle and rotation angle, which Gson maps to and from snake_case JSON
 * keys.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CropConfig(
    @SerializedName("crop_props") @Expose val cropProps: CropProps? = null,
    @SerializedName("rotation_degree") @Expose val rotationDegree: Int? = null
) : Serializable
