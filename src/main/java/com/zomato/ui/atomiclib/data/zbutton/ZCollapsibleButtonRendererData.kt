/*
 * Holds the data for a list button that toggles between an expanded and a collapsed label, with a
 * required click action, an expansion flag and optional display switches. Through its holder
 * interfaces, shared list code can read its background colour, corner radii, spacing and tracking
 * data without knowing the concrete type.
 */
package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.TrackingDataHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder

/**
 * The default labels are built by calling AtomicLibInit.getString each time the constructor runs
 * without them, so the string lookup happens at construction. clickAction is the only parameter
 * with no default.
 */
data class ZCollapsibleButtonRendererData(
    var expandedText: TextData? =
        TextData(
            text = AtomicLibInit.getString(R.string.see_less),
            textColorData = ColorData("theme", "500"),
            suffixIconData = IconData(SEE_MORE_DEFAULT_SUFFIX_ICON),
        ),
    var collapsedText: TextData? =
        TextData(
            text = AtomicLibInit.getString(R.string.see_more),
            textColorData = ColorData("theme", "500"),
            suffixIconData = IconData(SEE_LESS_DEFAULT_SUFFIX_ICON),
        ),
    override var bgColor: ColorData? = ColorData("white", "500"),
    val borderColor: ColorData? = ColorData("grey", "200"),
    val clickAction: ActionItemData,
    var isExpanded: Boolean? = false,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var trackingDataList: List<TrackingData>? = null,
    var shouldHideOnExpand: Boolean? = null,
    var shouldShowFullWidth: Boolean? = null,
    override var startShimmer: Boolean? = null,
    var shouldShowSeparator: Boolean? = null,
    var shouldHideText: Boolean? = null,
    var buttonGravity: Int? = null,
): BaseTrackingData(), UniversalRvData, BgColorHolder, CornerRadiusHolder, SpacingConfigurationHolder, TrackingDataHolder {

    /**
     * Declared in the body rather than the constructor, so equals, hashCode, copy and toString
     * ignore it. Two instances that differ only here compare equal, and copy resets it to this
     * default.
     */
    var layoutConfigData: LayoutConfigData? = LayoutConfigData(
        paddingStart = R.dimen.dimen_10,
        paddingEnd = R.dimen.dimen_10,
    )

    companion object {
        // Passed unchanged to IconData as the default suffix icon of one of the two labels.
        const val SEE_MORE_DEFAULT_SUFFIX_ICON = "e824"
        const val SEE_LESS_DEFAULT_SUFFIX_ICON = "e821"
    }
}
