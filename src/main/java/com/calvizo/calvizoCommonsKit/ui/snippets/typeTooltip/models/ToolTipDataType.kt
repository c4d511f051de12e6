/*
 * Maps four JSON keys through Gson onto overridden base properties, giving tooltip models one
 * shared base. All four default to null, so a subclass can call the no-argument constructor and
 * Gson still fills these fields.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeTooltip.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Kept open so that ToolTipGameData can inherit it. secondaryClickActions is read-only, while the
 * other three can be reassigned after parsing.
 */
open class ToolTipDataType(
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    override var clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("identification_data")
    override var identificationData: IdentificationData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, BgColorHolder
