/*
 * Holds one story-style snippet's data as Gson maps it from JSON: a progressive image, a title, a
 * bottom image, click actions and an id, plus the interfaces that let the list framework identify,
 * space and bind it. Spacing is not stored; it is resolved by passing this object to the shared
 * SpacingConfigurationHolder calculator.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.organisms.snippets.helper.StorySnippet
import com.zomato.ui.lib.utils.ProgressiveImageHolder

data class V2ImageTextSnippetDataType17(
    @SerializedName("image")
    @Expose
    override val progressiveImageData: ProgressiveImageData? = null,
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("bottom_image")
    @Expose
    val bottomImageData: ImageData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : InteractiveBaseSnippetData(), UniversalRvData, RvItemHelper, SpacingConfigurationHolder, IdentifiableData, HasRightImage, StorySnippet, ProgressiveImageHolder {

    /**
     * Each side's value is computed on every call from this instance's spacingConfiguration, so
     * all four getters always agree with the configuration held.
     */
    override fun getBottomSpacing(): Int {
        return SpacingConfigurationHolder.SpacingCalculator.calculateBottomSpacing(this)
    }

    override fun getLeftSpacing(): Int {
        return SpacingConfigurationHolder.SpacingCalculator.calculateLeftSpacing(this)
    }

    override fun getRightSpacing(): Int {
        return SpacingConfigurationHolder.SpacingCalculator.calculateRightSpacing(this)
    }

    override fun getTopSpacing(): Int {
        return SpacingConfigurationHolder.SpacingCalculator.calculateTopSpacing(this)
    }
}
