/*
 * Gson-mapped BaseCustomisation subtype that carries only an option id, which is null when
 * "option_id" is absent.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemoveCustomisationOption(
    @SerializedName("option_id")
    @Expose
    val optionId: Int? = null
) : BaseCustomisation()
