/*
 * Gson-mapped data for one list row, read from the "title", "subtitle" and "left_image" keys. Each
 * field stays null when its key is absent and overrides a SnippetContentData member.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SnippetContentData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class MultilineType12ItemsData(
	@Expose
	@SerializedName("title")
	override val titleData: TextData? = null,
	@Expose
	@SerializedName("subtitle")
	override val subtitleData: TextData? = null,
	@Expose
	@SerializedName("left_image")
	override val imageData: ImageData? = null,
) : Serializable, SnippetContentData
