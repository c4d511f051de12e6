/*
 * Holds the state of one form field: whether it is required, whether it is valid, whether its
 * value changed, and its untyped value.
 */
package com.calvizo.calvizoCommonsKit.base.globalStore.formData.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson writes each field under its snake_case key. Java serialization works only if the runtime
 * value in data is itself serializable.
 */
data class FormElement(@Expose
                       @SerializedName("is_mandatory")
                       val isMandatory: Boolean,
                       @Expose
                       @SerializedName("is_valid")
                       val isValid: Boolean,
                       @Expose
                       @SerializedName("is_value_changed")
                       val isValueChanged: Boolean,
                       @Expose
                       @SerializedName("data")
                       val data: Any?): Serializable
