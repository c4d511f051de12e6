/*
 * Holds the type-5 accordion settings: a title and a flag for keeping that title once expanded.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.accordion.utils.AccordionBaseConfigData

/**
 * shouldKeepTitleOnExpand is nullable, so a missing key stays null rather than false.
 */
data class AccordionSnippetType5ConfigData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("should_keep_title_on_expand")
    @Expose
    val shouldKeepTitleOnExpand: Boolean? = null
) : AccordionBaseConfigData()
