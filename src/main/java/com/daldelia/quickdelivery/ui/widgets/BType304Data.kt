/*
 * Carries a list of generic snippet models read from the JSON key snippets; the field defaults to
 * null.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BType304Data(

    @SerializedName("snippets")
    @Expose
    val snippets: List<CwBaseSnippetModel>? = null,

    ) : BaseWidgetData(), Serializable
