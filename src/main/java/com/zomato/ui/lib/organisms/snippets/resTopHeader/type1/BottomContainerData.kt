/*
 * Describes the bottom section of the top header snippet, filled by Gson from the JSON keys named
 * in each SerializedName. Every field is nullable and defaults to null, so a key missing from the
 * payload leaves its field null.
 */
package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class BottomContainerData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("center_image") @Expose val centerImage: ImageData? = null,
    @SerializedName("should_hide_bottom_gradient") @Expose val shouldHideBottomGradient: Boolean? = null,
    @SerializedName("disable_title_toggle") @Expose val disableTitleToggle: Boolean? = null,
): BaseSnippetData(), UniversalRvData
