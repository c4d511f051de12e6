/*
 * Gson-mapped model for a form snippet with a header title and subtitle, one text field and a
 * title, read from the JSON keys given.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData

/**
 * id and bgColor are var because they override members of the implemented types. Every other field
 * is val, and every field defaults to null, so a missing key leaves that field unset.
 */
data class TextFieldType5Data(

	@field:Expose
	@field:SerializedName("header_title")
	val headerTitle: TextData? = null,

	@field:Expose
	@field:SerializedName("header_subtitle")
	val headerSubtitle: TextData? = null,

	@field:Expose
	@field:SerializedName("text_field_data")
	val textFieldData: TextFieldData? = null,

	@field:Expose
	@field:SerializedName("title")
	val title: TextData? = null,

    @field:Expose
    @field:SerializedName("id")
    override var id: String? = null,

    @field:Expose
    @field:SerializedName("bg_color")
    override var bgColor: ColorData? = null

): BaseSnippetData(), RvItemHelper, UniversalRvData, FormFieldData, BgColorHolder
