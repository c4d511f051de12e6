package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * This snippet covers multiLine text and image combination as below
 * title: Header of the snippet
 * bgColor : (optional) background color of the snippet
 * items (optional) : list of text and image combination data `MultilineType12ItemsData`
 */
data class MultilineTextSnippetDataType12(
	@Expose
	@SerializedName("title")
	val title: TextData? = null,
	@Expose
	@SerializedName("items")
	val items: List<MultilineType12ItemsData>? = null,
	@Expose
	@SerializedName("bg_color")
	override var bgColor: ColorData? = null,
	@Expose
	@SerializedName("bottom_container")
	var bottomContainerData: MultilineType12BottomContainerData? = null,
) : BaseSnippetData(), UniversalRvData, BgColorHolder
