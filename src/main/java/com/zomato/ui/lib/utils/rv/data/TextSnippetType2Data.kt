/*
 * Holds the display data for one text snippet as Gson parses it, mapping JSON keys such as
 * "left_title" or "click_action" onto nullable properties. Every property defaults to null, so a
 * missing key leaves that property null.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanAwareMarker

/**
 * As a data class, equals, hashCode and copy cover all seven properties; it is typed as
 * UniversalRvData and SpanAwareMarker so it can be passed wherever those interfaces are expected.
 */
data class TextSnippetType2Data(
	@com.google.gson.annotations.SerializedName("title")
	@com.google.gson.annotations.Expose
	val titleData: TextData? = null,
	@com.google.gson.annotations.SerializedName("left_title")
	@com.google.gson.annotations.Expose
	val leftTitle: TextData? = null,
	@com.google.gson.annotations.SerializedName("left_subtitle")
	@com.google.gson.annotations.Expose
	val leftSubtitle: TextData? = null,
	@com.google.gson.annotations.SerializedName("subtitle1")
	@com.google.gson.annotations.Expose
	val subtitle1: TextData? = null,
	@com.google.gson.annotations.SerializedName("right_title")
	@com.google.gson.annotations.Expose
	val rightTitle: TextData? = null,
	@com.google.gson.annotations.SerializedName("right_subtitle")
	@com.google.gson.annotations.Expose
	val rightSubtitle: TextData? = null,
	@com.google.gson.annotations.SerializedName("click_action")
	@com.google.gson.annotations.Expose
	val actionItemData: ActionItemData? = null,
) : UniversalRvData, SpanAwareMarker
