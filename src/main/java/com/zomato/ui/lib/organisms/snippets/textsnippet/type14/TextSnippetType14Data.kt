/*
 * Gson-mapped model for a whole type 14 text snippet: a title, a list of icon rows, and the
 * colour, corner and decoration settings that ZTextSnippetType14 reads when it binds. Every
 * property defaults to null, so a JSON payload without a key leaves that setting unset, and the
 * view then picks its own fallback.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationSettings
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder

/**
 * spacingConfiguration is the only constructor property without Expose and SerializedName, so it
 * is meant to be set in code rather than read under a JSON key.
 */
data class TextSnippetType14Data(
        @Expose
        @SerializedName("title")
        override val titleData: TextData? = null,

        @Expose
        @SerializedName("icon_subtitle_list")
        val iconSubtitleList: List<IconSubtitleData>? = null,

        @Expose
        @SerializedName("bg_color")
        override var bgColor: ColorData? = null,

        @Expose
        @SerializedName("border_color")
        var borderColor: ColorData? = null,

        @Expose
        @SerializedName("corner_radius")
        override var cornerRadius: Int? = null,

        override var spacingConfiguration: SpacingConfiguration? = null,

        @Expose
        @SerializedName("should_use_decoration")
        override var shouldUseDecoration: Boolean? = null,

        @Expose
        @SerializedName("should_use_border_decoration")
        override var shouldUseBorderDecoration: Boolean? = null

) : BaseTrackingData(), HasRightImage, SpacingConfigurationHolder, UniversalRvData, BgColorHolder, ActionDataHolder, CornerRadiusHolder, DecorationSettings {
    /**
     * topRadius and bottomRadius are declared in the class body, so the generated equals,
     * hashCode, copy and toString leave them out. When either is null, the view falls back to
     * cornerRadius for that edge.
     */
    override var topRadius: Float? = null
    override var bottomRadius: Float? = null
}
