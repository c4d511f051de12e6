/*
 * Holds the Gson-read content of the second crystal map snippet. This covers map data, title and
 * subtitles, a button, and header, header strip and footer containers. It also covers colors, a
 * border and media, plus initial and final state configs reused from CrystalMapSnippetData. Each
 * constructor field maps from the JSON key named in its SerializedName annotation. The class
 * serves as a universal recycler-view item and supplies a background color.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2

import com.calvizo.calvizoCommonsKit.base.data.MapData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.MediaWithBgConfig
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.BottomMessageContainer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class CrystalMapSnippetV2Data(
    @Expose @SerializedName("map_data") val mapData: MapData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("expanded_subtitle") val expandedSubtitle: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("header") val header: BottomMessageContainer? = null,
    @Expose @SerializedName("header_strip") val headerStrip: BottomMessageContainer? = null,
    @Expose @SerializedName("footer") val footer: BottomMessageContainer? = null,
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
    @Expose @SerializedName("bottom_bg_color") val bottomBgColorData: ColorData? = null,
    @Expose @SerializedName("border") val snippetBorder: Border? = null,
    @Expose @SerializedName("initial_state_config") val initialStateConfig: CrystalMapSnippetData.StateConfig? = null,
    @Expose @SerializedName("final_state_config") val finalStateConfig: CrystalMapSnippetData.StateConfig? = null,
    @Expose @SerializedName("media_content") val mediaContent: MediaWithBgConfig? = null
) : BaseSnippetData(), UniversalRvData, BackgroundColorProvider {
    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it. It starts null,
     * meaning unset.
     */
    var showFooter: Boolean? = null

    /**
     * Defaults to a white 900 ColorData and, as a body property, is also left out of equals and
     * copy.
     */
    override var bgColor: ColorData? = ColorData("white", "900", null, null, null, 0.0)
}
