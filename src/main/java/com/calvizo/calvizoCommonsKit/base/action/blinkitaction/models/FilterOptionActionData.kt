/*
 * Action data carrying a type and an optional sub-type, read from the "type" and "sub_type" keys;
 * both default to null.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class FilterOptionActionData(
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("sub_type")
    val subType: String? = null
) : ActionData
