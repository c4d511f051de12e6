/*
 * Wraps a single title, read from the JSON key "title", as container view data.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * titleData has no default, so every caller must pass it, even if null.
 */
data class TitleBackgroundModel(
    @SerializedName("title")
    @Expose
    override val titleData: TextData?
) : ContainerViewData(), TitleDataProvider
