/*
 * Carries one customisation option from the "option" key and the ids of the options it replaces,
 * read from "replace_option_ids".
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.cart.models.CustomisationOption
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Extends BaseCustomisation, so it can be passed wherever that base type is expected; both fields
 * default to null.
 */
data class AddCustomisationOption(
    @Expose @SerializedName("option")
    val customisationOption: CustomisationOption? = null,
    @Expose @SerializedName("replace_option_ids")
    val replaceOptionIds: List<Int>? = null
) : BaseCustomisation()
