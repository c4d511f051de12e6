/*
 * Gson model for a tabular snippet, read from the items, footer_subtitle and bg_color keys. It is
 * Serializable for Java serialization.
 */
package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TabularSnippetType1Data(
    @SerializedName("items") @Expose val items: List<TabularSnippetType1Item>?,
    @SerializedName("footer_subtitle") @Expose val footerSubtitle: TextData?,
    @SerializedName("bg_color") @Expose var bgColor: ColorData?
) : Serializable {
    /**
     * Lists all three fields. A null bgColor prints as "null".
     */
    override fun toString(): String =
        "TabularSnippetType1Data(items=${items}, footerSubtitle=${footerSubtitle}, bgColor=${bgColor.toString()})"


}
