/*
 * Gson-mapped settings for one form field: the names of its dependencies and prefix dependencies,
 * its validation rules in list order, and its default actions. Each list is nullable and stays
 * null when its key is absent from the JSON.
 */
package com.calvizo.commonWidgetizedUiKit.models.page.response.success.formData

import com.calvizo.calvizoCommonsKit.models.base.ValidationData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.io.Serializable

data class FieldData(
    @SerializedName("dependencies")
    @Expose
    val dependencies: List<String>? = null,

    @SerializedName("ordered_validation_data")
    @Expose
    val orderedValidationData: List<ValidationData>? = null,

    @SerializedName("default_actions")
    @Expose
    val defaultActions: List<ActionItemData>? = null,

    @SerializedName("prefix_dependencies")
    @Expose
    val prefixDependencies: List<String>? = null
) : Serializable
