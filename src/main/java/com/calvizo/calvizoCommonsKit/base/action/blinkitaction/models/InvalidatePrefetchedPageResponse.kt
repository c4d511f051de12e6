/*
 * Action data holding a list of page identifiers read from the exclude_pages key; the list
 * defaults to null.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class InvalidatePrefetchedPageResponse(
    @Expose
    @SerializedName("exclude_pages")
    val excludePages: List<String>? = null
) : ActionData
