/*
 * Holds the display and behaviour data for one action button item in recycler lists. It carries
 * plain image, icon, title and colour strings, optional rich titleData, subtitleData and iconData,
 * and a primary click action with secondary actions. Through its interfaces the same object serves
 * as an interactive snippet, a recycler item with spacing and background colour, and an
 * identifiable element. Only bgColor, the three rich fields and identificationData can change
 * after construction.
 */
package com.zomato.android.zcommons.data

import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerItem
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanAwareMarker

/**
 * Every property defaults to null except shouldShowCtaIcon, which defaults to true.
 */
class ActionButtonData(
    val image: String? = null,
    val ctaIcon: String? = null,
    val title: String? = null,
    val deeplink: String? = null,
    val backgroundColor: String? = null,
    val ctaIconColor: String? = null,
    val trackingData: String? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override var bgColor: ColorData? = null,
    override val clickAction: ActionItemData? = null,
    val subtitle: String? = null,
    val shouldShowCtaIcon: Boolean = true,
    override val id: String? = null,
    val comparisonHash: String? = null,
    var titleData: ZTextData? = null,
    var subtitleData: ZTextData? = null,
    var iconData: ZIconData? = null,
    override var identificationData: IdentificationData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), RecyclerItem , UniversalRvData, SpacingConfigurationHolder, BgColorHolder, SpanAwareMarker, IdentifiableData {
    /**
     * Every instance reports the same fixed type 1050, whatever its field values.
     */
    override fun getType(): Int = 1050


    /**
     * The four spacing overrides only return the inherited values, so spacing stays whatever the
     * parent types compute.
     */
    override fun getLeftSpacing(): Int {
        return super.getLeftSpacing()
    }

    override fun getRightSpacing(): Int {
        return super.getRightSpacing()
    }

    override fun getTopSpacing(): Int {
        return super.getTopSpacing()
    }

    override fun getBottomSpacing(): Int {
        return super.getBottomSpacing()
    }
}
