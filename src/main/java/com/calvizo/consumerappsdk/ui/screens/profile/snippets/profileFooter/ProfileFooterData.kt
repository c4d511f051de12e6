/*
 * Holds the profile footer row's data: a name text read from the JSON key "name", plus a
 * background colour and span layout settings that list code reads through the implemented
 * interfaces.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.snippets.profileFooter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * Only nameData carries Gson annotations; bgColor and spanLayoutConfig are mutable overrides that
 * callers can set after construction.
 */
class ProfileFooterData(
    @Expose @SerializedName("name") val nameData: TextData? = null,
    override var bgColor: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : UniversalRvData, RvItemHelper, BgColorHolder, SpanLayoutConfigOwner
