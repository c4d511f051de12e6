/*
 * Describes, for Gson, an accordion snippet: a title, a subtitle, a top label, a background
 * colour, a bottom separator and an Accordion whose expanded flag the view flips in place when
 * tapped. Each field maps to a JSON key through @SerializedName. @Expose marks it for Gson when
 * Gson is set to skip unannotated fields. Every field defaults to null, so any missing key is left
 * empty.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.Accordion

/**
 * The overridden fields fill members that the base class and interfaces declare. Only bgColor is a
 * var, so it alone can be reassigned after parsing.
 */
class AccordionSnippetDataType16(
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("accordion")
    @Expose
    val accordion: Accordion? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("top_label")
    @Expose
    val topLabel: TextData? = null
) : InteractiveBaseSnippetData(), BgColorHolder, HasRightImage, HasTooltipData, UniversalRvData, RvItemHelper
