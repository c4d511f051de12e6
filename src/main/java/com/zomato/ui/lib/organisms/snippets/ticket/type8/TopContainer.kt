/*
 * Describes the header strip above a type-8 ticket snippet, read from the top_container JSON
 * object as a title, background color and separator.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Every property is nullable and defaults to null, so an empty JSON object yields a header with
 * nothing set.
 */
data class TopContainer(
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("separator") @Expose val separator: SnippetConfigSeparator? = null
) : BaseTrackingData(), HasRightImage
