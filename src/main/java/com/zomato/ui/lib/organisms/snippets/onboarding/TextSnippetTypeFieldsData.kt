/*
 * Holds the content for one text snippet: an optional top separator, three texts, a click action
 * and a background colour. It also has the title, subtitle, spacing and secondary-action fields
 * that its interfaces require.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.R

data class TextSnippetTypeFieldsData(
    @Expose
    @SerializedName("id")
    override var id: String? = null,
    @Expose
    @SerializedName("top_separator")
    val topSeparatorData: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("title")
    var title1: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    var subtitle1: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    var subtitle2: TextData? = null,
    @Expose
    @SerializedName("click_action")
    override var clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    override var titleData: TextData? = null,
    override var subtitleData: TextData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var secondaryClickActions: List<ActionItemData>? = null,
    var layoutConfigData: LayoutConfigData? = LayoutConfigData(
        paddingTop = R.dimen.sushi_spacing_base,
        paddingBottom = R.dimen.sushi_spacing_base,
        paddingStart = R.dimen.sushi_spacing_base
    )
) : InteractiveBaseSnippetData(), RvItemHelper, SpacingConfigurationHolder, IdentifiableData,
    OnboardingSnippetType1BaseData
