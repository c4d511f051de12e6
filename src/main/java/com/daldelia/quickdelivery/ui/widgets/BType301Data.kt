/*
 * Pairs an optional image with a horizontal list of generic snippet models, each read from the
 * JSON key in its annotation.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * horizontalListItems has no default value, so Kotlin code must pass it, even as null.
 */
data class BType301Data(

    @SerializedName("image")
    @Expose
    val imageData : ImageData? = null,

    @SerializedName("horizontal_item_list")
    @Expose
    val horizontalListItems : List<CwBaseSnippetModel>?
) : BaseWidgetData(), Serializable
