/*
 * Holds the data for one text snippet: a title, a subtitle, an optional row of OTP entries with a
 * shared box color and corner radius, a background color and click actions. Fields carrying
 * @SerializedName are filled by Gson from the matching JSON keys. The spacing and span
 * configuration fields have no Gson annotations. The view in this package reads the fields when it
 * binds.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * Every field is nullable and defaults to null, so any key may be absent. Each otp entry becomes
 * its own box, and otpBgColor and otpCornerRadius apply to every box.
 */
data class V2TextSnippetDataType83(
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("secondary_click_actions") @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("otp_corner_radius") @Expose var otpCornerRadius: Float? = null,
    @SerializedName("otp") @Expose val otp: List<TextData>? = null,
    @SerializedName("otp_bg_color") @Expose val otpBgColor: ColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null
) : InteractiveBaseSnippetData(), UniversalRvData, HasClickAction, RvItemHelper, BgColorHolder,
    SpanLayoutConfigOwner, SpacingConfigurationHolder
