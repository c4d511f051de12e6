/*
 * Gson-mapped data for a type 4 checkbox snippet in a universal RecyclerView list. The id is read
 * from either the "id" or the "identifier" key. The checkbox, title, subtitle and background color
 * come from JSON. isCheckChanged and both layout configs carry no @Expose, so a Gson setup that
 * requires @Expose leaves them at their defaults.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.R

/**
 * By default the checkbox layout config has no spacing, while the title layout config starts with
 * sushi_spacing_nano. bgColor and the other vars can be changed after parsing.
 */
data class CheckBoxSnippetType4Data(
    @SerializedName(value = "id", alternate = ["identifier"])
    @Expose
    val id: String? = null,
    @SerializedName("checkbox") @Expose val checkBoxData: CheckBoxData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subTitleData: TextData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    var isCheckChanged: Boolean? = null,
    var checkboxLayoutConfigData: LayoutConfigData = LayoutConfigData(),
    var titleLayoutConfigData: LayoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_nano),
) : BaseSnippetData(), RvItemHelper, HasRightImage, BgColorHolder, UniversalRvData
