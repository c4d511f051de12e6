/*
 * Serializable Gson model pairing an optional list of submit actions with an optional
 * MarkdownTextData bottom button; both default to null.
 */
package com.calvizo.calvizoCommonsKit.models.address

import com.calvizo.calvizoCommonsKit.models.MarkdownTextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.io.Serializable

data class UiData(
    @SerializedName("submit_actions")
    @Expose
    val submitActions: List<ActionItemData>? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: MarkdownTextData? = null
) : Serializable
