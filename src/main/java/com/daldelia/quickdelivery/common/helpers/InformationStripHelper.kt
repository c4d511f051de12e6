package com.daldelia.quickdelivery.common.helpers

import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.daldelia.quickdelivery.service.store.informationStripRuleset.selectors.InformationStripRulesSelectors.selectInformationStripRulesState
import kotlinx.coroutines.flow.Flow

/**
 * Height of the content shown at the bottom of a page (information strip, cart strip and aero
 * bar), taken from the information strip rules in the global store.
 */
object InformationStripHelper {

    /**
     * Which bottom views are visible, emitted again whenever the information strip rules state in
     * the global store changes.
     */
    fun getBottomContentHeight(): Flow<ScreenBottomViewData> =
        BottomContentHeightFlow(
            getDefaultPreferencesManager().subscribeGlobal { selectInformationStripRulesState(it) }.second
        )

    /**
     * Bottom spacing for [contentHeightMapping] (the current store state when not given);
     * [defaultHeightMapping] stands in for the information strip's height while that strip is
     * hidden, and the aero bar counts only when [isAerobarSupported].
     */
    fun calculateContentHeight(
        contentHeightMapping: ScreenBottomViewData = ScreenBottomViewHelper.createViewData(
            selectInformationStripRulesState(getDefaultPreferencesManager().state)
        ),
        defaultHeightMapping: Int? = null,
        isAerobarSupported: Boolean
    ): Int = ScreenBottomViewHelper.calculateBottomSpacing(
        data = contentHeightMapping,
        bottomInformationStripHeight = defaultHeightMapping,
        isBottomCartStripVisible = isAerobarSupported
    )
}
