/*
 * Display model for the type-3 accordion, built from the network model by fromNetworkData, which
 * styles the texts, converts the icon and turns the numeric expanded flag into a Boolean. The
 * expanded flag, the curated child list, the padding config and the background colour are vars, so
 * they can be changed after conversion. The view reads the padding config, texts, icon and
 * expanded flag when it is bound.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type3

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.interfaces.UniversalDataMarker

data class ZAccordionSnippetDataType3(
    override val id: String? = null,
    val title: ZTextData? = null,
    val subtitle: ZTextData? = null,
    val icon: ZIconData? = null,
    var expanded: Boolean = false,
    var curatedExpandedSnippets: List<UniversalRvData>? = null,
    var paddingLayoutConfig: LayoutConfigData =
        LayoutConfigData(
            0,
            0,
            0,
            0,
            R.dimen.snippets_between_spacing,
            R.dimen.snippets_between_spacing,
            R.dimen.sushi_spacing_base,
            R.dimen.sushi_spacing_base,
        ),
    override var bgColor: ColorData? = null,
) : BaseSnippetData(), UniversalRvData, BgColorHolder, IdentifiableData, UniversalDataMarker {

    /**
     * Overrides the base-class click-tracking hook and returns true for every instance.
     */
    override fun disableClickTracking():Boolean {
        return true
    }

    companion object {
        fun fromNetworkData(networkData: AccordionSnippetDataType3): ZAccordionSnippetDataType3 {
            // Only id, title, subtitle, icon and expanded are mapped; curatedExpandedSnippets and
            // bgColor stay null, and the padding keeps its default config.
            return ZAccordionSnippetDataType3(
                id = networkData.id,
                title = ZTextData.create(25,
                    networkData.title,
                ),
                subtitle = ZTextData.create(13,
                    networkData.subtitle,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    R.color.sushi_grey_500
                ),
                icon = ZIconData.create(networkData.icon),
                // The network sends 1 for an initially expanded accordion
                expanded = (networkData.expanded == 1)).apply {
                // Runs on the new instance inside apply and hands the network object to the
                // inherited tracking helper before the instance is returned.
                extractAndSaveBaseTrackingData(networkData)
            }
        }
    }
}
