/*
 * Describes one footer snippet for FooterSnippetType2View. The Gson-keyed fields (image, title,
 * subtitle, gradient, click_action, bg_color) come from the response. The remaining fields carry
 * no @SerializedName, so they are set in code and never filled from that response. In the view, an
 * image with an empty URL falls back to defaultImageRes. Each null layout config makes the view
 * use fixed dimension defaults instead. A tap sends clickAction to the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.footer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder

/**
 * bgColor, topRadius and bottomRadius are var, so code holding this object through BgColorHolder
 * or CornerRadiusHolder can change them after construction. Because this is a data class, equals
 * and hashCode change along with them.
 */
data class FooterSnippetType2Data(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("gradient")
    val bgGradient: GradientColorData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    val defaultImageRes: Int? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val textLayoutConfigData: LayoutConfigData? = null,
    val imageLayoutConfigData: LayoutConfigData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    val drawablePadding: Int? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override val id: String? = null

) : BaseTrackingData(),
    UniversalFooterViewRenderer.FooterData,
    FooterSnippetData,
    HasRightImage,
    HasTooltipData,
    HasBgColor,
    BgColorHolder,
    IdentifiableData,
    CornerRadiusHolder
