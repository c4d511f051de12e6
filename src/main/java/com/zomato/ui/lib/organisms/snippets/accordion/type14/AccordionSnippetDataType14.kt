/*
 * Holds the content of one expandable accordion row: images, a title, two subtitles with a tag and
 * button, icon configs, separators, colors and an expanded-state section. Gson fills these from
 * the annotated JSON keys. The interfaces it implements let list and styling code treat it
 * generically as an identifiable row that has a background color and spacing.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.lib.organisms.snippets.rescards.VideoViewVMInteraction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class AccordionSnippetDataType14(
    @SerializedName("id") @Expose override var id: String? = null,
    @SerializedName("left_image") @Expose val topLeftImage: ImageData? = null,
    @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = false,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("subtitle2_tag") @Expose val subtitle2Tag: TagData? = null,
    @SerializedName("left_button") @Expose val subtitle2Button: ButtonData? = null,
    @SerializedName("title_icon_config") @Expose val titleIconConfig: IconConfig? = null,
    @SerializedName("title_end_icon_config") @Expose val titleEndIconConfig: IconConfig? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("vertical_subtitles_separator") @Expose val verticalSubtitleSeparator: SnippetConfigSeparator? = null,
    @SerializedName("expanded_state") @Expose val expandedStateContainer: ExpandedStateContainer? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var layoutConfigData: LayoutConfigData? = LayoutConfigData(),
    @SerializedName("border_color") @Expose var borderColor: ColorData? = null,
): BaseSnippetData(), UniversalRvData, BgColorHolder, SpacingConfigurationHolder, IdentifiableData, VideoViewVMInteraction {
    // Returns true for every instance, whatever its field values.
    override fun disableClickTracking(): Boolean = true
}
