/*
 * Converts a network savings-snippet model into the UI data that the savings snippet view binds.
 * The single factory maps the optional top and bottom network containers into UI container
 * objects, turning raw text into ZTextData with fixed type numbers and raw colors into ZColorData.
 * It also passes through the border color and spacing configuration. A missing network container
 * stays null, and the view uses that null to hide the matching section.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper

/**
 * Every field defaults to null, so an instance built with no arguments leaves both sections absent
 * and sets no background.
 */
data class ZSavingSnippetDataType1(
    val topContainer: ZSavingSnippetTopContainer? = null,
    val bottomContainer: ZSavingSnippetBottomContainer? = null,
    val borderColor: ZColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null): BaseSnippetData(), UniversalRvData,
    SpacingConfigurationHolder, RvItemHelper {

    companion object {
        // Builds the UI data from the network model.
        fun fromNetworkData(
            networkData: SavingSnippetDataType1,
            spacingConfiguration: SpacingConfiguration?): ZSavingSnippetDataType1 {

            // The top section exists only when the network sends one; its separator flag is true
            // only when the separator type is exactly "line", and any null along that chain gives
            // false.
            val topContainer = networkData.topContainer?.let { nmSnippetTopContainer ->
                ZSavingSnippetTopContainer(
                    titleData = ZTextData.create(24, nmSnippetTopContainer.titleData),
                    subtitle2Data = ZTextData.create(39, nmSnippetTopContainer.subtitleData),
                    subtitleData = ZTextData.create(13, nmSnippetTopContainer.subtitle2Data),
                    bgColor = nmSnippetTopContainer.bgColor?.let { ZColorData.create(it) },
                    showBottomSeparator = nmSnippetTopContainer.bottomSeparator?.snippetConfigSeparatorType?.type == "line"
                )
            }

            // The bottom section keeps the network button object as it is, so the view reads its
            // click action straight from that object.
            val bottomContainer = networkData.bottomContainer?.let { nmSnippetBottomContainer ->
                ZSavingSnippetBottomContainer(
                    titleData = ZTextData.create(22, nmSnippetBottomContainer.titleData),
                    subtitleData = ZTextData.create(25, nmSnippetBottomContainer.subtitleData),
                    subtitle2Data = ZTextData.create(22, nmSnippetBottomContainer.subtitle2Data),
                    bgColor = nmSnippetBottomContainer.bgColor?.let { ZColorData.create(it) },
                    button = nmSnippetBottomContainer.button
                )
            }

            // The border color is converted only when present; a null here leaves the view's
            // background unchanged when bound.
            return ZSavingSnippetDataType1(
                topContainer = topContainer,
                bottomContainer = bottomContainer,
                borderColor = networkData.borderColor?.let { ZColorData.create(it) },
                spacingConfiguration = spacingConfiguration
            )
        }
    }
}
