/*
 * Pairs a tab's optional title with the optional snippet model shown for it. Gson reads both from
 * the title and item keys, and the class is Serializable.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TabRendererData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("item") @Expose val item: CwBaseSnippetModel? = null
) : Serializable
