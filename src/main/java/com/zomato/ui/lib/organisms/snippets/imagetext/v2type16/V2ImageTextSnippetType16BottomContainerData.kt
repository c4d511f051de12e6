/*
 * Gson-mapped model for the bottom strip of a type-16 image-text snippet, with an optional
 * background color, title, icon and top separator. Each field defaults to null, so a missing JSON
 * key leaves it null. ZV2ImageTextSnippetType16BottomContainerData.from turns this model into its
 * Z-typed form.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import java.io.Serializable

data class V2ImageTextSnippetType16BottomContainerData(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("icon") @Expose val icon: IconData? = null,
    @SerializedName("top_separator") @Expose val topSeparator: SnippetConfigSeparatorType? = null
) : Serializable
