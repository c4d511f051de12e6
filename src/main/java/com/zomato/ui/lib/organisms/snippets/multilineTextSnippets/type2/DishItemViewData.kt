/*
 * Holds one optional title, read by Gson from the JSON key "title" and exposed as the titleData
 * property that HasRightImage requires.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * The title defaults to null, so the object can be built when the title is missing.
 */
data class DishItemViewData(
  @Expose @SerializedName("title") override val titleData: TextData? = null
) : HasRightImage, Serializable
